package cn.fendedex.zuhao;

/**
 * 集中定义App用到的权限
 */
public final class AppPermissions {
	
	/**
	 * 权限列表
	 */
	public static final class Permissions {
		
		/**
		 * 接收广播消息权限
		 */
		public static final String receiveBroadcastPermission = "cn.fendedex.zuhao.permission.RECEIVE_BROADCAST";
		
		/**
		 * JPush发送消息权限
		 */
		public static final String jpushMessagePermission = BuildConfig.applicationId + ".permission.JPUSH_MESSAGE";
	}
}
