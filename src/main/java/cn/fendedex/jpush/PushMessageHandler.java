package cn.fendedex.jpush;

public interface PushMessageHandler {

	/**
	 * 处理推送消息，消息格式为JSON String
	 * @param msg JSON String
	 */
	void process(String msg) throws Exception;
	

}
