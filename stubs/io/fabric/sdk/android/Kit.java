// Stand-in for Fabric's kit type (crash reporting is not rebuilt): what Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
