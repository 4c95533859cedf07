/*
 * Severity levels with numeric codes 1 to 5; Logger compares these codes to filter output.
 */
package cn.fendedex.base.util.log;

public enum LogLevel {

	DEBUG(1),
	INFO(2),
	WARN(3),
	ERROR(4),
	FATAL(5);
	
	private final int level;
	
	LogLevel(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
}
