// Stand-in for Flutter's BinaryMessenger as the webview plugin's registrar holds it.
package hb;

public interface BinaryMessenger extends messaging.Messenger {
}
