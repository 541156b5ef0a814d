// Stand-in for the second ads SDK's Ad type.
package com.facebook.ads;

public interface Ad {
}
