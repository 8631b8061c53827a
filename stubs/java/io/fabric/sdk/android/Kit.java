// Stand-in for Fabric's Kit (not available here): something Fabric.with registers.
package io.fabric.sdk.android;

public abstract class Kit {
}
