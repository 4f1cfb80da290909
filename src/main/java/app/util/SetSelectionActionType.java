package app.util;

/**
 * Empty abstract d6.f_2 subtype, given as the argument class of the set-selection action.
 */
public abstract class SetSelectionActionType extends d6.f_2 {
}
