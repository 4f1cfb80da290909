package app.util;

/**
 * Empty abstract d6.f_2 subtype, given for the next and previous HTML element actions.
 */
public abstract class PagingActionType extends d6.f_2 {
}
