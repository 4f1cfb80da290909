// Stand-in for Crashlytics' native session data.
package q7;

public class SessionData {
}
