/*
 * Receives a plugin result as a name, an error code and a message.
 */
package ox.zjh.plugin;

public interface IPluginCallback {
	void callback(String name, int errorCode, String errorMsg);
}
