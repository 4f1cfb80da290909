// Stand-in for the ads SDK's request data.
package adsinternal;

public class AdRequestData {
}
