// Stand-in for the performance Clock (kind 18); timers read the system clock themselves.
package n;

public final class k_2 {
    public k_2(int kind) {
    }
}
