// Stand-in for the webview plugin's reply handler of onReceivedHttpError: the same role as q0_2.
package a3

class e_2(callback: (Any?) -> Any?, kind: Int) : app.dispatch2.q0_2(callback, kind)
