// Stand-in for Crashlytics' rollout record: a value (equal when all parts are).
package p7;

public record RolloutRecord(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
}
