/*
 * Passes the on flag of each settings dialog result, with the stored app, to
 * SettingsHelper.applySetting.
 */
package de.talnolor.main;

class AppSettingListener implements SettingChangeListener
{
    final TalnolorApp app;

    AppSettingListener(TalnolorApp app)
    {
        this.app = app;
    }

    @Override
    public void onDialogResult(boolean on, int idx)
    {
        SettingsHelper.applySetting(app, on);
    }
}
