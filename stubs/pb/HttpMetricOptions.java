// Stand-in for the Flutter performance plugin's HTTP metric options: url a and method b.
package pb;

public class HttpMetricOptions {
    public String a;
    public Method b;

    public HttpMetricOptions(String a, Method b) {
        this.a = a;
        this.b = b;
    }

    public enum Method { CONNECT, DELETE, GET, HEAD, OPTIONS, PATCH, POST, PUT, TRACE }
}
