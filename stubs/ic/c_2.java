// Stand-in for the coroutine Continuation (a type only; flows here run synchronously).
package ic;

public interface c_2 {
}
