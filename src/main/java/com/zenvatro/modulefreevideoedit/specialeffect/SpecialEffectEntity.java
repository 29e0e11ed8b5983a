package com.zenvatro.modulefreevideoedit.specialeffect;

/**
 * A special effect of the effect list: its name (which ConfigDataUtils.getFilterWithName maps to
 * its filter) and its icon.
 */
public class SpecialEffectEntity {
    private final String effectName;
    private final int iconId;

    /**
     * Both fields are fixed here. effectName is the key that getFilterWithName looks up.
     */
    public SpecialEffectEntity(String effectName, int iconId) {
        this.effectName = effectName;
        this.iconId = iconId;
    }

    public String getEffectName() {
        return effectName;
    }
}
