package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIJourneyHimMsg
{

    /**
     * Index refers to the himMsgL array.
     */
    @DefaultValue("-1")
    @Expose
    private int himX = -1;

    /**
     * @return The himX
     */
    public int getHimX()
    {
        return himX;
    }

    /**
     * @param himX The himX
     */
    public void setHimX(int himX)
    {
        // The initial -1 is no valid himMsgL index. The setter checks no range.
        this.himX = himX;
    }

}
