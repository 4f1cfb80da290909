// Stand-in for the coroutine suspension marker.
package jc;

public enum a_2 {
    COROUTINE_SUSPENDED
}
