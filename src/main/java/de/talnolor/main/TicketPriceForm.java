/*
 * Shows the ticket prices of a connection as a read-only list grouped by tariff group. Prices are
 * listed only when there is tariff data with at least one group, and the connection has more than
 * one section or its first section is of kind 2. Otherwise the screen shows the "NO_PRICE" entry.
 * Each group with prices gets rows in this order: a title, a column header, the price rows, an
 * optional remark and a separator, all tagged "no select". Only the back command acts, returning
 * to the parent screen.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;

import java.util.Hashtable;
import java.util.Vector;

public class TicketPriceForm extends ListScreen implements CommandListener {

  private Screen parentDialog;

  public TicketPriceForm(AppContext ap, Connection conData, Screen parentDialog) {
    super(ap);
    StopEntry entry;
    this.parentDialog = parentDialog;
    addCommand(selectCommand);
    addCommand(backCommand);
    setCommandListener(this);
    Vector groups = new Vector();
    Vector tickets;
    TariffData tariff = conData.getTariff();
    if ((conData.getSectionCount()>1 || conData.getSectionKind(0)==2) && tariff != null && tariff!=null && tariff.getGroupCount()!=0) {
      for (int g=0; g<tariff.getGroupCount(); g++) {
        tickets = new Vector();
        int congroup = tariff.getGroupId(g);
        // Prices of all tickets in the group go into one list. Each row holds the price name and
        // the formatted amount, with the "Tarifflevel" attribute as detail.
        for (int i=0; i<tariff.getTicketCount(congroup); i++) {
          int ticket = tariff.getTicketId(congroup, i);
          for (int j=0; j<tariff.getPriceCount(ticket); j++) {
            String text[] = {"", ""};
            String align[] = {"BL", "BR"};
            int price = tariff.getPriceId(ticket, j);
            Hashtable pricetable = tariff.getPriceAttributes(price);
            String level = (String) pricetable.get("Tarifflevel");
            text[0] = tariff.getPriceName(price);
            // Amount is given in cents
            String money = ""+tariff.getPriceAmount(price);
            // Padding to three digits keeps a digit before the comma, so 5 becomes "005" and
            // "0,05", and 1234 becomes "12,34".
            while (money.length() < 3) {
              money = "0" + money;
            }
            text[1] = money.substring(0, money.length()-2)+","+money.substring(money.length()-2);
            text[1] += " "+tariff.getPriceCurrency(price);
            entry = new StopEntry(ap, null, text, align);
            entry.setDetail(level);
            entry.setStyle("TA_GROUP_MEMBER");
            entry.setTag("no select");
            tickets.addElement(entry);
          }
        }
        if (tickets.size()>0) {
          // A single row gets the standalone group style; otherwise the first and last rows are
          // marked and the middle rows keep the member style.
          if (tickets.size()==1) {
            ((StopEntry) tickets.elementAt(0)).setStyle("TA_GROUP");
          } else {
            ((StopEntry) tickets.elementAt(0)).setStyle("TA_GROUP_TOP");
            ((StopEntry) tickets.elementAt(tickets.size()-1)).setStyle("TA_GROUP_LAST");
          }
          // The group title defaults to the price-level resource text, and the group's "SetName"
          // attribute replaces it when present.
          String subhead = ResourceStrings.get("TICKET_PRICE_LEVEL");
          Hashtable congroupInfo = tariff.getGroupAttributes(congroup);
          if (congroupInfo.containsKey("SetName")) {
            subhead = (String) congroupInfo.get("SetName");
          }
          String text[] = {subhead};
          String align[] = {"BL"};
          entry = new StopEntry(ap, null, text, align);
          entry.setStyle("TA_CONGROUP_TITLE");
          // The title row is one point larger than the base list font.
          entry.setFontSize((int)StopEntry.getBaseFontSize()+1);
          entry.setTag("no select");
          groups.addElement(entry);
          text = new String[2];
          text[0] = ResourceStrings.get("TICKET_PRICE_LEVEL");
          text[1] = ResourceStrings.get("TICKET_PRICE");
          align = new String[] {"BL", "BR"};
          entry = new StopEntry(ap, null, text, align);
          entry.setStyle("TA_LIST_INFO");
          entry.setTag("no select");
          groups.addElement(entry);
          for (int j=0; j<tickets.size(); j++) {
            groups.addElement(tickets.elementAt(j));
          }
          // A group's "Remark" attribute becomes a left-aligned legend row after its prices.
          if (congroupInfo.containsKey("Remark")) {
            entry = new StopEntry(ap, (String) congroupInfo.get("Remark"));
            entry.setTag("no select");
            entry.setStyle("FAV_LEGEND");
            entry.setAlignment(new String[]{" L"});
            groups.addElement(entry);
          }
          entry = new StopEntry(ap, "");
          entry.setTag("no select");
          entry.setStyle("TA_SEPARATOR");
          groups.addElement(entry);
        }
      }
    }
    StopEntry s[] = new StopEntry[groups.size()];
    groups.copyInto(s);
    setEntries(s);
    setEmptyEntry(new StopEntry(ap, ResourceStrings.get("NO_PRICE")));
    setTitle(ResourceStrings.get("PRICE_INFO_HEADER"));
  }

  @Override
  public void onCommand(Command command, Screen source) {
    if (command == backCommand) {
      // The parent screen is passed as both the screen to show and the second argument.
      ap.getDispatcher().show(parentDialog, parentDialog, 9);
    }
  }
}
