// Stand-in for an event source's identity.
package identity;

public class SourceInfo {
}
