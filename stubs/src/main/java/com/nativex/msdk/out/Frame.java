// Stand-in for the video/ad SDK's frame of campaigns: keeps what is set.
package com.nativex.msdk.out;

import com.nativex.msdk.base.entity.CampaignEx;

import java.util.List;

public class Frame {
    private List<CampaignEx> campaigns;
    private int template;

    public void setCampaigns(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }

    public void setTemplate(int template) {
        this.template = template;
    }
}
