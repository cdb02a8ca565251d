// Stand-in for the video/ad SDK's extended campaign: keeps the ad object and template as well.
package com.nativex.msdk.base.entity;

import com.nativex.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private Object nativead;
    private int template;

    public Object getNativead() {
        return nativead;
    }

    public void setNativead(Object nativead) {
        this.nativead = nativead;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }
}
