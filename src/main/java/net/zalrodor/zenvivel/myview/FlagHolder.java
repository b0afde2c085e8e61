/*
 * Immutable holder for one flag; the constructor's value always overrides the false initializer.
 */
package net.zalrodor.zenvivel.myview;

public class FlagHolder {
    public FlagHolder( boolean enabled){
        this.enabled = enabled;
    }
    private boolean enabled = false;

    public boolean getEnabled() {
        return enabled;
    }
}
