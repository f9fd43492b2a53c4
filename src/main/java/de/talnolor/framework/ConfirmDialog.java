/*
 * A MessageBox with two caller-labelled buttons. Each button calls the SettingChangeListener's
 * onDialogResult with true or false and this dialog's id. One listener can thus tell several
 * dialogs apart by their ids.
 */
package de.talnolor.framework;

import android.app.AlertDialog;

import de.talnolor.main.SettingChangeListener;

/**
 * A yes/no question; the answer goes to the listener with the dialog id.
 */
public class ConfirmDialog extends MessageBox
{
    private final SettingChangeListener answerListener;
    private final String yesLabel;
    private final String noLabel;

    public ConfirmDialog(AppContext context, SettingChangeListener listener, String question, int dialogId, String yesLabel, String noLabel)
    {
        super(context, null, question, null, dialogId);
        this.answerListener = listener;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
    }

    @Override
    protected void addButtons(AlertDialog.Builder builder)
    {
        builder.setPositiveButton(this.yesLabel, (d, which) -> this.answerListener.onDialogResult(true, this.id));
        builder.setNegativeButton(this.noLabel, (d, which) -> this.answerListener.onDialogResult(false, this.id));
    }
}
