/*
 * Enumerates seven log categories; Logger itself takes no category argument.
 */
package cn.fendedex.base.util.log;

public enum LogCategory {

	DEBUG,
	SYSTEM,
	ERROR,
	STAT,
	SHARE,
	SEARCH_HISTORY,
	SEARCH_SELL_HISTORY
}
