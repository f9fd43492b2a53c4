/*
 * Runnable that, when run, shows the given text in a message box titled with the REQ_INFO string;
 * its back action targets the screen current at run time, not at construction.
 */
package de.talnolor.main;

import de.talnolor.framework.MessageBox;

class InfoNoticeTask implements Runnable
{
    final MainMenu owner;
    final String text;

    InfoNoticeTask(MainMenu owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run()
    {
        MessageBox dialog = new MessageBox(owner.context, de.talnolor.framework.ResourceStrings.get("REQ_INFO"), this.text, new BackAction(this.owner.context, this.owner.context.getDispatcher().getCurrentScreen(true), null, 9), 0);
        this.owner.context.getDispatcher().showDialog(dialog);
    }
}
