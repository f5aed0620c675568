package ox.zjh.plugin;

public class Plugin {
	private static IPluginCallback s_delegate;
	
	public static void setDelegate(IPluginCallback delegate) {
		s_delegate = delegate;
	}
	
	// the one route by which every plugin answers Lua
	public static void callback(String name, int errorCode, String errorMsg) {
		s_delegate.callback(name, errorCode, errorMsg);
	}
}
