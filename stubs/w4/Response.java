// Stand-in for a settings server response.
package w4;

public class Response {
}
