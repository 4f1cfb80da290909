// Stand-in for a Firebase component factory: builds the component from the container.
package h7;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
