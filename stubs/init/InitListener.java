// Stand-in for the ads SDK's initialization listener.
package init;

public interface InitListener {
    void onInitializationComplete();
}
