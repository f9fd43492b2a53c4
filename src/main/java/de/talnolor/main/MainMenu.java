/*
 * Creates the main-menu commands, attaches a configuration-dependent subset of them to a screen,
 * and turns each command into a screen, context switch or dialog through the dispatcher.
 * setupCommands should run before handleCommand, because the settings, help-page and declined-quit
 * paths use the screen it records, which is null until then. Quitting takes two steps: confirmQuit
 * opens a ConfirmDialog with this object as listener, and onDialogResult either quits or shows the
 * recorded screen again. The info command shows a server-hosted help page when a help server is
 * configured, otherwise a locally assembled about box.
 */
package de.talnolor.main;

import de.talnolor.framework.AppHelper;
import de.talnolor.framework.ConfirmDialog;
import de.talnolor.framework.DataStore;
import de.talnolor.framework.HtmlScreen;
import de.talnolor.framework.LicenseInfo;
import de.talnolor.framework.MessageBox;

/**
 * commands of the main menu and their handling
 */
public class MainMenu implements SettingChangeListener
{
    public final de.talnolor.framework.Command locationCommand;
    public final de.talnolor.framework.Command departureCommand;
    public final de.talnolor.framework.Command connectionCommand;
    public final de.talnolor.framework.Command myTrainCommand;
    public final de.talnolor.framework.Command favoritesCommand;
    public final de.talnolor.framework.Command newsCommand;
    public final de.talnolor.framework.Command historyCommand;
    public final de.talnolor.framework.Command configCommand;
    public final de.talnolor.framework.Command infoCommand;
    public final de.talnolor.framework.Command quitCommand;
    public final de.talnolor.framework.Command lastSotCommand;

    de.talnolor.framework.AppContext context;
    /**
     * Screen passed to the most recent setupCommands call; handleCommand and onDialogResult use it
     * as parent or return target, so calls made before any setup pass null.
     */
    private de.talnolor.framework.Screen currentScreen;

    public MainMenu(de.talnolor.framework.AppContext context)
    {
        this.context = context;
        this.connectionCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("CR_TITEL"), de.talnolor.framework.Command.SCREEN, 31);
        this.favoritesCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("FAVORITEN"), de.talnolor.framework.Command.SCREEN, 32);
        this.historyCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("HISTORY"), de.talnolor.framework.Command.SCREEN, 33);
        this.locationCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("REQ_LOCAL"), de.talnolor.framework.Command.SCREEN, 34);
        this.departureCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("ANAB_TITLE"), de.talnolor.framework.Command.SCREEN, 35);
        this.newsCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("NEWS_FEED_HM"), de.talnolor.framework.Command.SCREEN, 36);
        this.configCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("REQ_CONF"), de.talnolor.framework.Command.SCREEN, 37);
        this.infoCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("REQ_INFO"), de.talnolor.framework.Command.SCREEN, 38);
        this.lastSotCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("SOT_LAST"), de.talnolor.framework.Command.SCREEN, 38);
        this.quitCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("CMD_QUIT"), de.talnolor.framework.Command.SCREEN, 39);
        // Only this command is created with the ITEM type; every other command here is a SCREEN
        // command.
        this.myTrainCommand = new de.talnolor.framework.Command(de.talnolor.framework.ResourceStrings.get("MY_TRAIN"), de.talnolor.framework.Command.ITEM, 40);
    }

    public void setupCommands(de.talnolor.framework.Screen cs)
    {
        // Icons are set only on the four commands this method can add; each call builds new
        // loaders and assigns them again.
        AppHelper.applyIcon(this.configCommand, new de.talnolor.framework.BitmapLoader(context, "haf_options", "CONFIG"));
        AppHelper.applyIcon(this.infoCommand, new de.talnolor.framework.BitmapLoader(context, "haf_options", "INFO"));
        AppHelper.applyIcon(this.lastSotCommand, new de.talnolor.framework.BitmapLoader(context, "haf_options", "LASTSOT"));
        AppHelper.applyIcon(this.myTrainCommand, new de.talnolor.framework.BitmapLoader(context, "haf_menu_mytrain_inactive"));

        if (context.getConfig().showSettingsInMenu())
        {
            cs.addCommand(configCommand);
        }

        cs.addCommand(infoCommand);

        // Only the presence of this key is checked; its value is not read here.
        if (context.getConfig().has("URL_TALNOLOR_KEY_REK"))
            cs.addCommand(lastSotCommand);

        // Needs the exact string "1"; a missing entry simply fails the check because the literal
        // is the receiver of equals. The command is left off any MyTrainScreen.
        if ("1".equals(context.getConfig().get("TRAININFO_SHOW_TAKE_AS_MY_TRAIN")) &&
                !(cs instanceof MyTrainScreen))
        {
            cs.addCommand(myTrainCommand);
        }

        this.currentScreen = cs;
    }

    /**
     * handle all commands
     */
    public void handleCommand(de.talnolor.framework.Command c)
    {
        // Each branch tests equals against one command field and returns, so the first matching
        // branch wins; the two infoCommand branches rely on this order.
        if (c.equals(this.connectionCommand))
        {
            context.getDispatcher().showContext("connection");
            return;
        }

        if (c.equals(this.configCommand))
        {
            context.getDispatcher().show(new SettingsHelper(context, currentScreen), null,
                    7);
            return;
        }
        if (c.equals(this.lastSotCommand))
        {
            // The saved request under "rp" and the saved plan under "hafasplan" must both be
            // present; if either read returns null, a message box reports that no last result
            // exists.
            DataStore alternativesStore = DataStore.open(context, "alternatives");
            byte[] srp = alternativesStore.read("rp");
            byte[] lastSot = alternativesStore.read("hafasplan");
            if (srp != null && lastSot != null)
            {
                try
                {
                    RequestConfig rp = new RequestConfig(srp);
                    // rpn is a separate instance decoded from rp's data; only rpn has its context
                    // cleared and option switched off before it fills the search form, while rp
                    // itself feeds the result and the request.
                    RequestConfig rpn = new RequestConfig(rp.getData());
                    rpn.setContext((String) null, true);
                    rpn.setOption(false);
                    ConnectionSearchScreen cs = new ConnectionSearchScreen(context);
                    cs.setRequest(rpn);
                    ConnectionResult re = new ConnectionResult(rp, new PlanData(lastSot), null);
                    TalnolorRequest hr = new TalnolorRequest(rp, re, null, null);
                    ConnectionListScreen lst = new ConnectionListScreen(context, hr, cs);
                    hr.setConnections(re.getConnections());
                    lst.setConnections(re.getConnections());

                    // The search screen is shown before the list, which receives the search screen
                    // as its parent argument.
                    context.getDispatcher().show(cs, null, "connection",
                            12);
                    context.getDispatcher().show(lst, cs, "connection",
                            7, true);
                }
                catch (Throwable t)
                {
                    // Any failure while decoding or building the screens is only printed to the
                    // error stream; the user sees no dialog in that case.
                    t.printStackTrace();
                }
            }
            else
            {
                context.getDispatcher().showDialog(new MessageBox(context,
                        de.talnolor.framework.ResourceStrings.get("SOT_LAST"),
                        de.talnolor.framework.ResourceStrings.get("SOT_NO_LAST"),
                        new BackAction(context, context.getDispatcher().getCurrentScreen(true),
                                null, 9),
                        0));
            }
            return;
        }
        // Taken only when a help server is configured; without URL_HELP_SERVER the next branch
        // shows the local about box instead.
        if (c.equals(this.infoCommand) && context.getConfig().has("URL_HELP_SERVER"))
        {
            UrlBuilder url = new UrlBuilder(context.getConfig().get("URL_HELP_SERVER"),
                    context.getConfig().get("URL_HELP_DOCUMENT"));
            int v = 0;
            // Fixed parameters are read from index 0 upward until the first missing URL_HELP_KEY_
            // entry, so with KEY_0 and KEY_1 set the loop adds two pairs and stops at v = 2.
            while (context.getConfig().has("URL_HELP_KEY_" + v))
            {
                url.addParameter(context.getConfig().get("URL_HELP_KEY_" + v), context.getConfig().get("URL_HELP_VAL_" + v));
                v++;
            }
            // The app version is added twice, under the parameter names configured as
            // URL_HELP_VEROUTPUT and URL_HELP_VERNO, and the template parameter is then set to
            // "about".
            url.addParameter(context.getConfig().get("URL_HELP_VEROUTPUT"),
                    AppHelper.getAppVersion(context));
            url.addParameter(context.getConfig().get("URL_HELP_VERNO"), AppHelper.getAppVersion(context));
            url.addParameter(this.context.getConfig().get("URL_HELP_TPL"), "about");

            // collect the license texts of the bundled libraries
            String map_license = "";
            try
            {
                // A library's license text is added only if its class loads; when the class is
                // absent the exception is swallowed and nothing is appended.
                Class.forName("org.apmem.tools.layouts.FlowLayout");
                map_license = map_license + de.talnolor.framework.ResourceStrings.get("FLOWLAYOUT_LICENSE");
            }
            catch (ClassNotFoundException cnfe) {}
            try
            {
                Class.forName("com.viewpagerindicator.CirclePageIndicator");
                map_license = map_license + de.talnolor.framework.ResourceStrings.get("VIEWPAGERINDICATOR_LICENSE");
            }
            catch (ClassNotFoundException cnfe) {}
            // The LicenseInfo text is appended unconditionally after the optional library texts.
            map_license = map_license + LicenseInfo.getText(context);

            // The assembled URL is passed through the static UrlBuilder.build with the context
            // before the page loads it; currentScreen serves as the page's parent.
            HtmlScreen dlh = new HtmlScreen(context, currentScreen, UrlBuilder.build(context, url.build()),
                    de.talnolor.framework.ResourceStrings.get("REQ_INFO"),
                    false);
            String backcolor = dlh.getStyle().backgroundColor;
            dlh.setBackgroundColor(backcolor);
            if (map_license != null && map_license.length() > 0)
            {
                dlh.addLinkHandler("provider://licensetext", new LegalNoticeTask(this, map_license));
            }
            context.getDispatcher().show(dlh, currentScreen, 7);
            return;
        }
        if (c.equals(this.infoCommand))
        {
            showAbout();
            return;
        }
        if (c.equals(this.locationCommand))
        {
            MapLocation ml = new MapLocation();
            ml.setType(98);
            context.getDispatcher().showContext("location");
            return;
        }
        if (c.equals(this.departureCommand))
        {
            context.getDispatcher().showContext("departure");
            return;
        }
        if (c.equals(this.myTrainCommand))
        {
            context.getDispatcher().showContext("my_train");
            return;
        }
        if (c.equals(this.favoritesCommand))
        {
            // Favorites and history share FavoritesScreen and differ only in the third constructor
            // argument, 2 here and 1 for history; both are shown through showAsRoot under the
            // "favorites" context.
            FavoritesScreen screen = new FavoritesScreen(context, 0, 2, null);
            context.getDispatcher().showAsRoot(screen, null, "favorites", 12);
            return;
        }
        if (c.equals(this.historyCommand))
        {
            FavoritesScreen screen = new FavoritesScreen(context, 0, 1, null);
            context.getDispatcher().showAsRoot(screen, null, "favorites", 12);
            return;
        }
        if (c.equals(this.newsCommand))
        {
            context.getDispatcher().showContext("news");
            return;
        }
        if (c.equals(this.quitCommand))
        {
            confirmQuit();
        }

    }

    /**
     * open a dialog to ask if quit should be done
     */
    public void confirmQuit()
    {
        ConfirmDialog dialog;
        // The menu itself is the dialog listener, so the answer arrives in onDialogResult; the id
        // 0 passed here is not checked there.
        dialog = new ConfirmDialog(
                context,
                this,
                de.talnolor.framework.ResourceStrings.get("ASK_QUIT"),
                0,
                de.talnolor.framework.ResourceStrings.get("CMD_YES"),
                de.talnolor.framework.ResourceStrings.get("CMD_NO"));
        context.getDispatcher().showDialog(dialog);
    }

    @Override
    public void onDialogResult(boolean bPositive, int dialogId)
    {
        // dialogId is ignored, so every dialog reporting to this listener is treated as the quit
        // question; a negative answer shows the screen recorded by setupCommands again.
        if (bPositive)
        {
            this.context.getDispatcher().quit();
        }
        else
        {
            this.context.getDispatcher().show(currentScreen, null,
                    9);
        }
    }

    public void showAbout()
    {

        // Fetched once, so the same text decides whether the Legal Notices link is added and is
        // what its handler displays.
        String licensetext = LicenseInfo.getText(context);
        StringBuffer aboutbuffer = new StringBuffer();

        // add Application Name
        aboutbuffer.append(AppHelper.getAppProperty(context, "MIDlet-Name")).append(" ").append(AppHelper.getAppVersion(context));
        aboutbuffer.append("\n\n");

        // add description
        if (context.getConfig().has("APP_DESCRIPTION"))
        {
            aboutbuffer.append("<p>").append(context.getConfig().get("APP_DESCRIPTION")).append("</p>");
        }

        aboutbuffer.append(de.talnolor.framework.ResourceStrings.get("TALNOLOR_INFO_ABOUT"));
        // render Buildtexts
        String buildText = de.talnolor.framework.BuildInfo.getBuildText(context);
        // The build text gets its own paragraph only when it is non-empty.
        if (buildText.length() > 0)
        {
            aboutbuffer.append("<p>").append(buildText).append("</p>");
        }

        // The Gson license text is included only when the configuration reports Gson use.
        if (context.getConfig().usesGson())
        {
            aboutbuffer.append(de.talnolor.framework.ResourceStrings.get("GSON_LICENSE"));
        }

        // The href here must match the handler key registered below exactly, and both use the same
        // test, so the link never appears without a handler.
        if (licensetext != null && licensetext.length() > 0)
        {
            aboutbuffer.append("<p><a href='appinfo://maplicensetext/'>Legal Notices</a></p>");
        }

        // The back action targets the screen that is current at the time the box is built.
        MessageBox dialog = new MessageBox(context, de.talnolor.framework.ResourceStrings.get("REQ_INFO"),
                aboutbuffer.toString(), new BackAction(context, context.getDispatcher().getCurrentScreen(true), null,
                9), 0);
        if (licensetext != null && licensetext.length() > 0)
        {
            dialog.addLinkHandler("appinfo://maplicensetext/", new InfoNoticeTask(this, licensetext));
        }
        context.getDispatcher().showDialog(dialog);
    }

}
