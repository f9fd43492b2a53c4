/*
 * Adapts one connection from a trip search result to the Connection interface. Per-section queries
 * index into the connection's section list and resolve integer references into the location,
 * product, remark, icon and HIM message lists taken from the result's common data. The constructor
 * stores those lists, fills in a missing route for a first or last individual-transport section,
 * and then builds the message tables, so the message lookups rely on construction having finished.
 * Message ids encode whether a message belongs to a journey section or to the global list, and the
 * next-id methods walk those ids in insertion order. Stop-level queries shift the caller's stop
 * number by one, so the first entry of a journey's stop list is never addressed as an intermediate
 * stop.
 */
package de.talnolor.main;

import de.talnolor.framework.ResourceStrings;
import de.talnolor.hci.GisRouteRequestBuilder;
import de.talnolor.hci.HciFormatter;
import de.talnolor.hci.PolylineDecoder;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIConSection;
import de.talnolor.hci.model.HCIConSectionType;
import de.talnolor.hci.model.HCIConnection;
import de.talnolor.hci.model.HCIGisRoute;
import de.talnolor.hci.model.HCIHimMessage;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIJourneyHimMsg;
import de.talnolor.hci.model.HCIJourneyRemark;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIMessage;
import de.talnolor.hci.model.HCIMessageType;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;
import de.talnolor.hci.model.HCIServiceResult_TripSearch;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Section arguments are positions in the connection's section list. Most methods fetch and cast
 * that element again on each call instead of keeping it, so an out-of-range section fails in
 * List.get.
 */
public class TripConnection extends Connection {
   /**
    * Two route slots, allocated on the first setRouteSections call: slot 0 serves the first
    * section and slot 1 the last one. The field stays null until a route is set.
    */
   private RouteSections[] routeSections;
   /**
    * Timetable period bounds in the raw result format. getPeriodDate parses them on demand, and
    * getServiceDaysBits uses the day difference between them to cut its bit string.
    */
   private String periodBegin;
   private String periodEnd;
   /**
    * The single connection this object answers for; nearly every method reads its section list.
    */
   private HCIConnection connection;
   /**
    * Shared lookup lists from the result's common data. Sections, stops, products and messages
    * point into them by index fields such as locX, prodX, remX, icoX and himX.
    */
   private List<HCILocation> locations;
   private List<HCIProduct> products;
   private List<HCIRemark> remarks;
   private List<HCIIcon> icons;
   private List<HCIHimMessage> himMessages;
   /**
    * Result-wide messages. It may be null, in which case no global ids are built.
    */
   private List<HCIMessage> globalMessages;
   /**
    * Maps a message id to the key/value table built by createMessageTable. The getMessage*
    * accessors read from it and expect an id that is present here.
    */
   private HashMap<Integer, Hashtable<Integer, String>> messageTables;
   /**
    * Journey message ids in the order buildMessages added them: by section, then by position in
    * the section's HIM list.
    */
   private Vector<Integer> journeyMessageIds;
   /**
    * Global message ids in list order. Gaps appear where entries are not HIM messages or are
    * inactive.
    */
   private Vector<Integer> globalMessageIds;

   /**
    * Selects the connection at the given index from the out-connection list and passes the period
    * bounds, the common data and the global messages, so all connections of one result share the
    * same lookup lists.
    */
   public TripConnection(HCIServiceResult_TripSearch result, int index) {
      this(result.getFpB(), result.getFpE(), (HCIConnection)result.getOutConL().get(index), result.getCommon(), result.getOutGlobMsgL());
   }

   /**
    * The shared lists and the connection are stored first because getSectionKind, the route
    * filling and buildMessages all read them.
    */
   private TripConnection(String periodBegin, String periodEnd, HCIConnection connection, HCICommon common, List<HCIMessage> globalMessages) {
      this.periodBegin = periodBegin;
      this.periodEnd = periodEnd;
      this.connection = connection;
      this.locations = common.getLocL();
      this.products = common.getProdL();
      this.remarks = common.getRemL();
      this.icons = common.getIcoL();
      this.himMessages = common.getHimL();
      this.globalMessages = globalMessages;
      Vector<RouteSegment> segments;
      Vector points;
      // routeSections is still null here, so getRoutePointCount returns 0. Any first section of
      // kind 1 therefore gets its route built from its GIS data.
      if(this.getSectionKind(0) == 1 && this.getRoutePointCount(0) == 0) {
         segments = new Vector<>();
         points = new Vector<>();
         // fillRoute fills the two empty vectors from the common data and the section's GIS route.
         // They are then wrapped in a loader that serves points and segments.
         GisRouteRequestBuilder.fillRoute(common, ((HCIConSection)this.connection.getSecL().get(0)).getGis(), segments, points);
         // Section 0 goes into slot 0.
         this.setRouteSections(new HciSectionLoader(segments, points), 0);
      }

      // For a single-section connection the last section is section 0. The lastSection != 0 test
      // keeps that route from being built a second time; slot 0 then answers for both first and
      // last.
      int lastSection = this.getSectionCount() - 1;
      if(this.getSectionKind(lastSection) == 1 && this.getRoutePointCount(lastSection) == 0 && lastSection != 0) {
         segments = new Vector<>();
         points = new Vector<>();
         GisRouteRequestBuilder.fillRoute(common, ((HCIConSection)this.connection.getSecL().get(lastSection)).getGis(), segments, points);
         // Any non-zero section index is stored in slot 1.
         this.setRouteSections(new HciSectionLoader(segments, points), lastSection);
      }

      // The tables and id lists must exist before buildMessages fills them. hasRealtimeInfo also
      // counts the tables.
      this.messageTables = new HashMap<>();
      this.journeyMessageIds = new Vector<>();
      this.globalMessageIds = new Vector<>();
      this.buildMessages();
   }

   // Journey messages are keyed as section * 100 + index + 100, global messages as index + 10.
   private void buildMessages() {
      // Sections without a journey, or with a journey that has no HIM list, contribute no
      // messages.
      for(int section = 0; section < this.getSectionCount(); ++section) {
         if(((HCIConSection)this.connection.getSecL().get(section)).getJny() != null && ((HCIConSection)this.connection.getSecL().get(section)).getJny().getHimL() != null) {
            for(int index = 0; index < ((HCIConSection)this.connection.getSecL().get(section)).getJny().getHimL().size(); ++index) {
               // The journey's HIM entry holds only an index into the shared HIM list.
               // createMessageTable returns null for inactive messages, and those get no id.
               Hashtable<Integer, String> table = this.createMessageTable(this.himMessages.get(((HCIJourneyHimMsg)((HCIConSection)this.connection.getSecL().get(section)).getJny().getHimL().get(index)).getHimX()), false);
               if(table != null) {
                  // For example, section 2 with HIM position 3 gets the id 2*100 + 3 + 100 = 303.
                  // The id stays inside its section's range only while the position is below 100.
                  this.messageTables.put(Integer.valueOf(section * 100 + index + 100), table);
                  this.journeyMessageIds.add(Integer.valueOf(section * 100 + index + 100));
               }
            }
         }
      }

      if(this.globalMessages != null) {
         for(int index = 0; index < this.globalMessages.size(); ++index) {
            // Only HIM-type entries are used, but the id comes from the position in the full list.
            // If entry 0 is not a HIM message and entry 1 is, the only id is 11.
            if(this.globalMessages.get(index).getType() == HCIMessageType.HIM) {
               Hashtable<Integer, String> table = this.createMessageTable(this.himMessages.get(this.globalMessages.get(index).getHimX()), true);
               if(table != null) {
                  // Global ids start at 10, for index 0. They stay below the journey range, which
                  // starts at 100, only while the list has fewer than 90 entries.
                  this.messageTables.put(Integer.valueOf(index + 10), table);
                  this.globalMessageIds.add(Integer.valueOf(index + 10));
               }
            }
         }
      }

   }

   // Keys: 0 head, 1 text, 2 icon, 3 priority, 4 HIM id, 5 global message flag.
   protected Hashtable<Integer, String> createMessageTable(HCIHimMessage message, boolean global) {
      Hashtable<Integer, String> table = new Hashtable<>();
      // Inactive messages yield null, which tells buildMessages to skip them.
      if(!message.isAct()) {
         table = null;
      } else {
         if(message.getHead() != null) {
            table.put(Integer.valueOf(0), message.getHead());
         }

         // A priority of 0 is not stored, so getMessagePriority returns null for such a message.
         if(message.getPrio() != 0) {
            table.put(Integer.valueOf(3), "" + message.getPrio());
         }

         // When both a lead and a text exist, the text written next replaces the lead under key 1.
         // The lead is therefore only a fallback.
         if(message.getLead() != null) {
            table.put(Integer.valueOf(1), message.getLead());
         }

         if(message.getText() != null) {
            table.put(Integer.valueOf(1), message.getText());
         }

         if(message.getHid() != null) {
            table.put(Integer.valueOf(4), message.getHid());
         }

         // Only global messages carry the flag; journey tables have no key 5.
         if(global) {
            table.put(Integer.valueOf(5), "1");
         }

         // The -1 check comes first, so an icon index of -1 never reaches icons.get. A missing
         // icon or an icon without a resource falls back to the name "him".
         if(message.getIcoX() == -1 || this.icons.get(message.getIcoX()).getRes() == null) {
            table.put(Integer.valueOf(2), "him");
         } else {
            table.put(Integer.valueOf(2), this.icons.get(message.getIcoX()).getRes());
         }
      }

      return table;
   }

   /**
    * Counts active journey and global messages together, because both kinds share one map.
    */
   private int getMessageCount() {
      return this.messageTables.size();
   }

   @Override
   public int getNextAnyMessageId(int id) {
      // The list is picked by the id's range: a global id (below 100) asks the global list, and
      // when that yields 0 the journey list starts from its first id. 0 from both means there is
      // no further message.
      int nextId = 0;
      // For example, with global ids [10, 12] and journey ids [100, 201]: id 12 has no global
      // successor, so the journey list is asked with 0 and 100 is returned. Id 201 has no journey
      // successor and gives 0.
      if(id < 100) {
         nextId = this.getNextMessageId(id, true);
      }
      if(nextId == 0) {
         // A global id asks the journey list from its start, while a journey id continues from its
         // own position.
         nextId = this.getNextMessageId(id < 100 ? 0 : id, false);
      }

      return nextId;
   }

   @Override
   public int getNextMessageId(int id, boolean global) {
      int nextId = 0;
      int position;
      // When the flag and the non-empty list do not match, both branches are skipped and 0 is
      // returned. Passing 0 asks for the list's first id.
      if(this.journeyMessageIds.size() > 0 && !global) {
         if(id == 0) {
            nextId = this.journeyMessageIds.get(0).intValue();
         } else {
            // An id missing from the list gives indexOf -1. position + 1 is then 0, so the first
            // id is returned, as it would be for 0.
            position = this.journeyMessageIds.indexOf(Integer.valueOf(id));
            if(position + 1 < this.journeyMessageIds.size()) {
               nextId = this.journeyMessageIds.get(position + 1).intValue();
            }
         }
      } else if(this.globalMessageIds.size() > 0 && global) {
         if(id == 0) {
            nextId = this.globalMessageIds.get(0).intValue();
         } else {
            position = this.globalMessageIds.indexOf(Integer.valueOf(id));
            if(position + 1 < this.globalMessageIds.size()) {
               nextId = this.globalMessageIds.get(position + 1).intValue();
            }
         }
      }

      return nextId;
   }

   @Override
   public String getMessageHead(int id) {
      // Key 0 is absent when the message had no head, so the result can be null.
      return this.messageTables.get(Integer.valueOf(id)).get(Integer.valueOf(0));
   }

   @Override
   public String getMessageText(int id) {
      return this.messageTables.get(Integer.valueOf(id)).get(Integer.valueOf(1));
   }

   @Override
   public String getMessageHimId(int id) {
      return this.messageTables.get(Integer.valueOf(id)).get(Integer.valueOf(4));
   }

   @Override
   public int getMessageSectionIndex(int id) {
      // Reverses the journey id scheme. For example, 303 gives (303 - 100) / 100 = 2.
      return (id - 100) / 100;
   }

   @Override
   public String getMessageIcon(int id) {
      return this.messageTables.get(Integer.valueOf(id)).get(Integer.valueOf(2));
   }

   @Override
   public String getMessagePriority(int id) {
      return this.messageTables.get(Integer.valueOf(id)).get(Integer.valueOf(3));
   }

   @Override
   public String getMessageTitle(int id) {
      // Decodes a journey id back into its section, (id - 100) / 100, and its HIM position, (id -
      // 100) % 100. For example, 303 gives section 2 and position 3, and the message is looked up
      // again from the shared HIM list. The method expects a journey id.
      HCIHimMessage message = this.himMessages.get(((HCIJourneyHimMsg)((HCIConSection)this.connection.getSecL().get((id - 100) / 100)).getJny().getHimL().get((id - 100) % 100)).getHimX());
      String title;
      // With neither a from nor a to location, the title is just the head.
      if(message.getFLocX() == -1 && message.getTLocX() == -1) {
         title = this.getMessageHead(id);
      } else {
         StringBuffer buffer = new StringBuffer();
         // For example, from A to B gives "Head (A - B)". From A alone, or the same location for
         // from and to, gives "Head (A)". To B alone gives "Head (B)".
         buffer.append(this.getMessageHead(id) + " (");
         if(message.getFLocX() != -1) {
            buffer.append(this.locations.get(message.getFLocX()).getName());
         }

         if(message.getFLocX() != -1 && message.getTLocX() != -1 && message.getTLocX() != message.getFLocX()) {
            buffer.append(" - ");
         }

         if(message.getTLocX() != -1 && message.getTLocX() != message.getFLocX()) {
            buffer.append(this.locations.get(message.getTLocX()).getName());
         }

         buffer.append(")");
         title = buffer.toString();
      }

      return title;
   }

   @Override
   public int getAlternativeState() {
      // A connection that has alternatives reports 2 even if it is also an alternative itself; an
      // alternative reports 1. Otherwise the base state applies.
      return this.connection.isHasAlt()?2:(this.connection.isIsAlt()?1:super.getAlternativeState());
   }

   @Override
   public int getStatus() {
      int status;
      // The first journey section that is cancelled returns -2 at once, so cancellation takes
      // precedence over the not-readable status 5.
      for(int section = 0; section < this.getSectionCount(); ++section) {
         if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY && ((HCIConSection)this.connection.getSecL().get(section)).getJny().isIsCncl()) {
            status = -2;
            return status;
         }
      }

      if(this.connection.isIsNotRdbl()) {
         status = 5;
      } else {
         status = super.getStatus();
      }

      return status;
   }

   @Override
   public int getBadSectionIndex() {
      return this.connection.getBadSecRefX();
   }

   @Override
   public boolean hasRealtimeInfo() {
      // getRealtimeTime returns -1 when no realtime time exists, so >= 0 means one is present.
      // Only the departure of the first section and the arrival of the last section are checked,
      // plus platform changes at those two ends and any active message.
      return this.getRealtimeTime(0, true) >= 0 || this.getRealtimeTime(this.getSectionCount() - 1, false) >= 0 || this.isPlatformChanged(0, true) || this.isPlatformChanged(this.getSectionCount() - 1, false) || this.getMessageCount() > 0;
   }

   private String getIconResource(int index) {
      // An index past the end of the list, a null list or a missing resource gives an empty
      // string. Callers test for -1 before calling.
      return this.icons != null && this.icons.size() > index?(this.icons.get(index).getRes() == null?"":this.icons.get(index).getRes()):"";
   }

   public String getGisContext(int section) {
      // Returns null when the section has no GIS route.
      return ((HCIConSection)this.connection.getSecL().get(section)).getGis() != null?((HCIConSection)this.connection.getSecL().get(section)).getGis().getCtx():null;
   }

   @Override
   public int getDate() {
      // Returns the day number of the connection's date as parsed by HciFormatter.
      return HciFormatter.parseDate(this.connection.getDate()).getDayNumber();
   }

   @Override
   public String getSectionIcon(int section) {
      // A journey whose product has an icon uses the product's icon. Any other section, including
      // a journey whose product has icon index -1, uses the section's own icon. The result is null
      // when neither icon exists.
      return ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY && this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getIcoX() != -1?this.getIconResource(this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getIcoX()):(((HCIConSection)this.connection.getSecL().get(section)).getIcoX() != -1?this.getIconResource(((HCIConSection)this.connection.getSecL().get(section)).getIcoX()):null);
   }

   @Override
   public String getProductNameOrEmpty(int section) {
      // Returns an empty string for non-journey sections and for products without a name, so
      // callers never get null.
      return ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY && this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getName() != null?this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getName():"";
   }

   @Override
   public int getDuration() {
      return HciFormatter.parseTime(this.connection.getDur());
   }

   @Override
   public int getRealtimeTime(int section, boolean departure) {
      // A departure reads the realtime departure time and an arrival reads the realtime arrival
      // time. Returns -1 when the stop or its realtime string is missing.
      return departure && ((HCIConSection)this.connection.getSecL().get(section)).getDep() != null && ((HCIConSection)this.connection.getSecL().get(section)).getDep().getDTimeR() != null?HciFormatter.parseTime(((HCIConSection)this.connection.getSecL().get(section)).getDep().getDTimeR()):(!departure && ((HCIConSection)this.connection.getSecL().get(section)).getArr() != null && ((HCIConSection)this.connection.getSecL().get(section)).getArr().getATimeR() != null?HciFormatter.parseTime(((HCIConSection)this.connection.getSecL().get(section)).getArr().getATimeR()):-1);
   }

   @Override
   public String getServiceDaysText() {
      // Regular service-day text comes first, followed by a newline, then the irregular text. The
      // result is an empty string when there is no service-day data.
      StringBuffer buffer = new StringBuffer();
      if(this.connection.getSDays() != null && this.connection.getSDays().getSDaysR() != null) {
         buffer.append(this.connection.getSDays().getSDaysR()).append("\n");
      }

      if(this.connection.getSDays() != null && this.connection.getSDays().getSDaysI() != null) {
         buffer.append(this.connection.getSDays().getSDaysI());
      }

      return buffer.toString();
   }

   @Override
   public int getDepartureTime(int section) {
      // Planned time; returns 0 when missing, unlike the -1 used for missing realtime times.
      return ((HCIConSection)this.connection.getSecL().get(section)).getDep() != null && ((HCIConSection)this.connection.getSecL().get(section)).getDep().getDTimeS() != null?HciFormatter.parseTime(((HCIConSection)this.connection.getSecL().get(section)).getDep().getDTimeS()):0;
   }

   @Override
   public int getArrivalTime(int section) {
      // Planned arrival time, with 0 when the arrival stop or its time is missing.
      return ((HCIConSection)this.connection.getSecL().get(section)).getArr() != null && ((HCIConSection)this.connection.getSecL().get(section)).getArr().getATimeS() != null?HciFormatter.parseTime(((HCIConSection)this.connection.getSecL().get(section)).getArr().getATimeS()):0;
   }

   // 2: journey, 1: individual transport with route, 3: transfer or walk without route, 0: other.
   @Override
   public int getSectionKind(int section) {
      byte kind;
      if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY) {
         kind = 2;
      } else if(((HCIConSection)this.connection.getSecL().get(section)).getType() != HCIConSectionType.TRSF && (((HCIConSection)this.connection.getSecL().get(section)).getType() != HCIConSectionType.WALK || ((HCIConSection)this.connection.getSecL().get(section)).getGis() != null)) {
         if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.WALK || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.BIKE || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.KISS || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.PARK || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.TAXI) {
            kind = 1;
         } else {
            kind = 0;
         }
      } else {
         kind = 3;
      }

      return kind;
   }

   @Override
   public int getChangeCount() {
      return this.connection.getChg();
   }

   @Override
   public String getDirection(int section) {
      // Non-journey sections return the placeholder "---" instead of a direction.
      return ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY?((HCIConSection)this.connection.getSecL().get(section)).getJny().getDirTxt():"---";
   }

   @Override
   public int getAttributeCount(int section) {
      // Must count exactly the list that getAttribute indexes into. Journeys count distinct type-A
      // remarks by their "code - text" string, so two remarks with the same code and text count
      // once. WALK, BIKE, KISS and PARK sections count child sections that have an icon, plus each
      // of the three GIS durations that is present. All other sections give 0.
      int count = 0;
      if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY && ((HCIConSection)this.connection.getSecL().get(section)).getJny().getRemL() != null) {
         List<String> texts = new LinkedList<>();
         Iterator<HCIJourneyRemark> iterator = ((HCIConSection)this.connection.getSecL().get(section)).getJny().getRemL().iterator();

         while(iterator.hasNext()) {
            HCIJourneyRemark remark = iterator.next();
            if(this.remarks.get(remark.getRemX()).getType() == HCIRemarkType.A && !texts.contains(this.remarks.get(remark.getRemX()).getCode() + " - " + this.remarks.get(remark.getRemX()).getTxtN())) {
               texts.add(this.remarks.get(remark.getRemX()).getCode() + " - " + this.remarks.get(remark.getRemX()).getTxtN());
            }
         }

         count = texts.size();
      } else if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.WALK || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.BIKE || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.KISS || ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.PARK) {
         int attributeCount = 0;
         if(((HCIConSection)this.connection.getSecL().get(section)).getChildSecL() != null) {
            for(int child = 0; child < ((HCIConSection)this.connection.getSecL().get(section)).getChildSecL().size(); ++child) {
               if(((HCIConSection)((HCIConSection)this.connection.getSecL().get(section)).getChildSecL().get(child)).getIcoX() != -1) {
                  ++attributeCount;
               }
            }
         }

         if(((HCIConSection)this.connection.getSecL().get(section)).getGis() != null) {
            HCIGisRoute gis = ((HCIConSection)this.connection.getSecL().get(section)).getGis();
            if(gis.getDurW2C() != null) {
               ++attributeCount;
            }

            if(gis.getDurST() != null) {
               ++attributeCount;
            }

            if(gis.getDurW2D() != null) {
               ++attributeCount;
            }
         }

         count = attributeCount;
      }

      return count;
   }

   @Override
   public String getAttribute(int section, int index) {
      String attribute;
      // Builds the same de-duplicated remark list as getAttributeCount, so any index below that
      // count is valid. A journey with no remark list, or with an index not below the raw remark
      // count, falls into the else branch. Since JNY is not one of the listed types there, it
      // returns the placeholder.
      if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY && ((HCIConSection)this.connection.getSecL().get(section)).getJny().getRemL() != null && ((HCIConSection)this.connection.getSecL().get(section)).getJny().getRemL().size() > index) {
         List<String> texts = new LinkedList<>();
         Iterator<HCIJourneyRemark> iterator = ((HCIConSection)this.connection.getSecL().get(section)).getJny().getRemL().iterator();

         while(iterator.hasNext()) {
            HCIJourneyRemark remark = iterator.next();
            if(this.remarks.get(remark.getRemX()).getType() == HCIRemarkType.A && !texts.contains(this.remarks.get(remark.getRemX()).getCode() + " - " + this.remarks.get(remark.getRemX()).getTxtN())) {
               texts.add(this.remarks.get(remark.getRemX()).getCode() + " - " + this.remarks.get(remark.getRemX()).getTxtN());
            }
         }

         attribute = texts.get(index);
      } else {
         if(((HCIConSection)this.connection.getSecL().get(section)).getType() != HCIConSectionType.WALK && ((HCIConSection)this.connection.getSecL().get(section)).getType() != HCIConSectionType.BIKE && ((HCIConSection)this.connection.getSecL().get(section)).getType() != HCIConSectionType.KISS && ((HCIConSection)this.connection.getSecL().get(section)).getType() != HCIConSectionType.PARK) {
            // Returns the placeholder for section types that carry no attributes.
            return "?? - ???";
         }

         // Order matches the count: child icons first, then the walk-to-car, ST and
         // walk-to-destination durations.
         Vector<String> texts = new Vector<>();
         HCIConSection childSection;
         if(((HCIConSection)this.connection.getSecL().get(section)).getChildSecL() != null) {
            for(int child = 0; child < ((HCIConSection)this.connection.getSecL().get(section)).getChildSecL().size(); ++child) {
               childSection = (HCIConSection)((HCIConSection)this.connection.getSecL().get(section)).getChildSecL().get(child);
               if(childSection.getIcoX() != -1) {
                  // The icon at the child's icon index must exist here, because only -1 is
                  // screened out.
                  texts.add("?? - " + this.icons.get(childSection.getIcoX()).getRes());
               }
            }
         }

         if(((HCIConSection)this.connection.getSecL().get(section)).getGis() != null) {
            HCIGisRoute gis = ((HCIConSection)this.connection.getSecL().get(section)).getGis();
            if(gis.getDurW2C() != null) {
               // Each duration is formatted by HciFormatter and inserted into a localized template
               // looked up by key in ResourceStrings.
               texts.add("?? - " + ResourceStrings.format("ATTR_DURW2C", HciFormatter.formatDuration(gis.getDurW2C())));
            }

            if(gis.getDurST() != null) {
               texts.add("?? - " + ResourceStrings.format("ATTR_DURST", HciFormatter.formatDuration(gis.getDurST())));
            }

            if(gis.getDurW2D() != null) {
               texts.add("?? - " + ResourceStrings.format("ATTR_DURW2D", HciFormatter.formatDuration(gis.getDurW2D())));
            }
         }

         // An index past the built list also returns the placeholder, so a stale count cannot
         // cause an out-of-range read here.
         if(texts.size() <= index) {
            return "?? - ???";
         }

         attribute = texts.elementAt(index);
      }

      return attribute;
   }

   @Override
   public String getDeparturePlatform(int section) {
      // A missing or empty planned platform becomes "---".
      return ((HCIConSection)this.connection.getSecL().get(section)).getDep() != null && ((HCIConSection)this.connection.getSecL().get(section)).getDep().getDPlatfS() != null && !((HCIConSection)this.connection.getSecL().get(section)).getDep().getDPlatfS().equals("")?((HCIConSection)this.connection.getSecL().get(section)).getDep().getDPlatfS():"---";
   }

   @Override
   public String getArrivalPlatform(int section) {
      // Same rule for the planned arrival platform: a missing or empty value becomes "---".
      return ((HCIConSection)this.connection.getSecL().get(section)).getArr() != null && ((HCIConSection)this.connection.getSecL().get(section)).getArr().getAPlatfS() != null && !((HCIConSection)this.connection.getSecL().get(section)).getArr().getAPlatfS().equals("")?((HCIConSection)this.connection.getSecL().get(section)).getArr().getAPlatfS():"---";
   }

   @Override
   public String getRealtimePlatform(int section, boolean departure) {
      HCIJourneyStop stop;
      if(departure) {
         stop = ((HCIConSection)this.connection.getSecL().get(section)).getDep();
      } else {
         stop = ((HCIConSection)this.connection.getSecL().get(section)).getArr();
      }

      // Picks the departure or arrival realtime platform by the flag. Returns "---" when the stop
      // or that platform is missing; an empty string is passed through unchanged.
      return stop == null?"---":(departure && stop.getDPlatfR() != null?stop.getDPlatfR():(!departure && stop.getAPlatfR() != null?stop.getAPlatfR():"---"));
   }

   @Override
   public String getDepartureName(int section) {
      // Expects the section to have a departure stop; only the location name is resolved.
      return this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getDep().getLocX()).getName();
   }

   @Override
   public String getArrivalName(int section) {
      return this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getArr().getLocX()).getName();
   }

   @Override
   public String getProductCategory(int section) {
      // Only journey sections (kind 2) get a category, derived by the base class from the product
      // name. All others return null.
      return this.getSectionKind(section) == 2?this.getCategoryForProduct(this.getProductNameOrEmpty(section)):null;
   }

   @Override
   public String getProductClass(int section) {
      // Tests for a journey object rather than the section type. A class of 0 counts as absent and
      // gives null.
      return ((HCIConSection)this.connection.getSecL().get(section)).getJny() != null && this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getCls() != 0?"" + this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getCls():null;
   }

   @Override
   public String getProductName(int section) {
      // Unlike getProductNameOrEmpty, this can return null for a journey whose product has no
      // name.
      return ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY?this.products.get(((HCIConSection)this.connection.getSecL().get(section)).getJny().getProdX()).getName():"";
   }

   @Override
   public int getSectionCount() {
      return this.connection.getSecL().size();
   }

   @Override
   public boolean hasJourneyStops() {
      // Returns true at the first journey section with a non-empty stop list, and false when the
      // sections run out.
      Iterator<HCIConSection> iterator = this.connection.getSecL().iterator();

      HCIConSection section;
      do {
         if(!iterator.hasNext()) {
            return false;
         }

         section = iterator.next();
      } while(section.getType() != HCIConSectionType.JNY || section.getJny().getStopL() == null || section.getJny().getStopL().size() <= 0);

      return true;
   }

   @Override
   public int getIntermediateStopCount(int section) {
      HCIConSection conSection = (HCIConSection)this.connection.getSecL().get(section);
      // The stop list includes the section's own departure and arrival stops, so intermediate
      // stops number size - 2, clamped at 0. For example, 5 stops give 3.
      return conSection.getType() == HCIConSectionType.JNY && conSection.getJny().getStopL() != null?Math.max(conSection.getJny().getStopL().size() - 2, 0):super.getIntermediateStopCount(section);
   }

   @Override
   public int getStopTime(int section, int stop, boolean realtime, boolean departure) {
      // Shifts by one to skip the first entry, so stop 0 means the first intermediate stop. The
      // shifted index is also what the base class receives.
      int stopIndex = stop + 1;
      int time;
      HCIJourneyStop journeyStop;
      if(((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY) {
         // Assumes the journey has a stop list; unlike getStopName, there is no null check here.
         journeyStop = (HCIJourneyStop)((HCIConSection)this.connection.getSecL().get(section)).getJny().getStopL().get(stopIndex);
         if(departure) {
            if(realtime) {
               time = HciFormatter.parseTime(journeyStop.getDTimeR());
            } else {
               time = HciFormatter.parseTime(journeyStop.getDTimeS());
            }
         } else if(realtime) {
            time = HciFormatter.parseTime(journeyStop.getATimeR());
         } else {
            time = HciFormatter.parseTime(journeyStop.getATimeS());
         }
      } else {
         time = super.getStopTime(section, stopIndex, realtime, departure);
      }

      return time;
   }

   @Override
   public String getStopName(int section, int stop) {
      int stopIndex = stop + 1;
      HCIConSection conSection = (HCIConSection)this.connection.getSecL().get(section);
      // Uses the same +1 shift. Non-journey sections, or journeys without a stop list, fall back
      // to the base class.
      return conSection.getType() == HCIConSectionType.JNY && conSection.getJny().getStopL() != null?this.locations.get(((HCIJourneyStop)conSection.getJny().getStopL().get(stopIndex)).getLocX()).getName():super.getStopName(section, stopIndex);
   }

   @Override
   public int[] getStopCoordinates(int section, int stop) {
      int stopIndex = stop + 1;
      HCIConSection conSection = (HCIConSection)this.connection.getSecL().get(section);
      HCILocation location;
      if(conSection.getType() == HCIConSectionType.JNY && conSection.getJny().getStopL() != null) {
         location = this.locations.get(((HCIJourneyStop)conSection.getJny().getStopL().get(stopIndex)).getLocX());
         // A stop location without coordinates falls through to the base class, rather than
         // returning zeros.
         if(location.getCrd() != null) {
            return new int[]{location.getCrd().getX(), location.getCrd().getY()};
         }
      }

      return super.getStopCoordinates(section, stopIndex);
   }

   /**
    * Returns the first stop whose location name exactly equals the given name, as a map location
    * of type 1. Coordinates are set only when the location has them. The result is null for
    * non-journey sections or when no name matches.
    */
   public MapLocation getStopLocation(int section, String name) {
      HCIConSection conSection = (HCIConSection)this.connection.getSecL().get(section);
      if(conSection.getType() == HCIConSectionType.JNY && conSection.getJny().getStopL() != null) {
         Iterator<HCIJourneyStop> iterator = conSection.getJny().getStopL().iterator();

         HCILocation location;
         do {
            if(!iterator.hasNext()) {
               return null;
            }

            HCIJourneyStop stop = iterator.next();
            location = this.locations.get(stop.getLocX());
         } while(!location.getName().equals(name));

         MapLocation mapLocation = new MapLocation(name, location.getLid());
         mapLocation.setType(1);
         if(location.getCrd() != null) {
            mapLocation.setX(location.getCrd().getX());
            mapLocation.setY(location.getCrd().getY());
         }

         return mapLocation;
      } else {
         return null;
      }
   }

   @Override
   public int[] getDepartureCoordinates(int section) {
      int[] coordinates;
      if(((HCIConSection)this.connection.getSecL().get(section)).getDep() != null) {
         HCILocation location = this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getDep().getLocX());
         // Expects the departure location to have coordinates. A section without a departure stop
         // gives {0, 0}.
         coordinates = new int[]{location.getCrd().getX(), location.getCrd().getY()};
      } else {
         coordinates = new int[2];
      }

      return coordinates;
   }

   @Override
   public int[] getArrivalCoordinates(int section) {
      int[] coordinates;
      if(((HCIConSection)this.connection.getSecL().get(section)).getArr() != null) {
         HCILocation location = this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getArr().getLocX());
         // Same rule for the arrival: coordinates are required when the stop exists, and a missing
         // stop gives {0, 0}.
         coordinates = new int[]{location.getCrd().getX(), location.getCrd().getY()};
      } else {
         coordinates = new int[2];
      }

      return coordinates;
   }

   @Override
   public int getDepartureStationId(int section) {
      // The external id is parsed as a decimal integer. Returns -1 when there is no departure stop
      // or no external id.
      return ((HCIConSection)this.connection.getSecL().get(section)).getDep() != null && this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getDep().getLocX()).getExtId() != null?Integer.parseInt(this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getDep().getLocX()).getExtId()):-1;
   }

   @Override
   public int getArrivalStationId(int section) {
      return ((HCIConSection)this.connection.getSecL().get(section)).getArr() != null && this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getArr().getLocX()).getExtId() != null?Integer.parseInt(this.locations.get(((HCIConSection)this.connection.getSecL().get(section)).getArr().getLocX()).getExtId()):-1;
   }

   @Override
   public String getJourneyId(int section) {
      // Returns null for non-journey sections, which have no journey id.
      return ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY?((HCIConSection)this.connection.getSecL().get(section)).getJny().getJid():null;
   }

   // Times are encoded as hhmm; the result is in minutes.
   @Override
   public int getSectionDurationMinutes(int section) {
      // Journeys return -1. For example, departure 0950 and arrival 1010 give (10 - 9) * 60 = 60
      // and 10 - 50 = -40, which totals 20 minutes.
      if(this.getSectionKind(section) == 2) {
         return -1;
      } else {
         int arrival = HciFormatter.parseTime(((HCIConSection)this.connection.getSecL().get(section)).getArr().getATimeS());
         int departure = HciFormatter.parseTime(((HCIConSection)this.connection.getSecL().get(section)).getDep().getDTimeS());
         int hourMinutes = (arrival / 100 - departure / 100) * 60;
         int minutes = arrival % 100 - departure % 100 + hourMinutes;
         return minutes;
      }
   }

   @Override
   public Hashtable<String, String> getGisRoutingParams(int section) {
      Hashtable<String, String> params;
      // Returns null for negative indices and for any section that is not kind 1. The mapping is
      // BIKE to "BIKE", PARK to "P+R", KISS and TAXI to "CAR", and everything else, which is WALK,
      // to "FOOT".
      if(section >= 0 && this.getSectionKind(section) == 1) {
         params = new Hashtable<>();
         HCIConSection conSection = (HCIConSection)this.connection.getSecL().get(section);
         if(conSection.getType() == HCIConSectionType.BIKE) {
            params.put("GisRoutingType", "BIKE");
         } else if(conSection.getType() == HCIConSectionType.PARK) {
            params.put("GisRoutingType", "P+R");
         } else if(conSection.getType() == HCIConSectionType.KISS || conSection.getType() == HCIConSectionType.TAXI) {
            params.put("GisRoutingType", "CAR");
         } else {
            params.put("GisRoutingType", "FOOT");
         }
      } else {
         params = null;
      }

      return params;
   }

   @Override
   public int getIndividualTransportType(int section) {
      int type;
      // Gives 2 for BIKE, 3 for KISS and TAXI, and 1 otherwise, so PARK reports 1 here even though
      // its routing type is "P+R".
      if(section >= 0 && this.getSectionKind(section) == 1) {
         HCIConSection conSection = (HCIConSection)this.connection.getSecL().get(section);
         if(conSection.getType() == HCIConSectionType.BIKE) {
            type = 2;
         } else if(conSection.getType() != HCIConSectionType.KISS && conSection.getType() != HCIConSectionType.TAXI) {
            type = 1;
         } else {
            type = 3;
         }
      } else {
         type = super.getIndividualTransportType(section);
      }

      return type;
   }

   @Override
   public int getConnectionTransportType() {
      // A connection consisting of one individual-transport section takes that section's type.
      // Everything else defers to the base class.
      return this.getSectionCount() == 1 && this.getSectionKind(0) == 1?this.getIndividualTransportType(0):super.getConnectionTransportType();
   }

   // Index 0 holds the first section's route, index 1 the last section's route.
   @Override
   public void setRouteSections(RouteSections sections, int section) {
      // Any index other than 0 writes slot 1, whether or not it is the last section.
      if(this.routeSections == null) {
         this.routeSections = new RouteSections[2];
      }

      if(section == 0) {
         this.routeSections[0] = sections;
      } else {
         this.routeSections[1] = sections;
      }

   }

   @Override
   public int getRoutePointCount(int section) {
      // Only the first and last sections can have points; middle sections give 0. With a single
      // section the section == 0 test wins, so slot 0 answers.
      int count = 0;
      if(this.routeSections != null) {
         if(section == 0 && this.routeSections[0] != null) {
            count = this.routeSections[0].getKoordCount();
         } else if(section == this.getSectionCount() - 1 && this.routeSections[1] != null) {
            count = this.routeSections[1].getKoordCount();
         }
      }

      return count;
   }

   @Override
   public int[] getRoutePoint(int section, int index) {
      // Sections without a stored route get {0, 0} instead of null.
      return section == 0 && this.routeSections != null && this.routeSections[0] != null?this.routeSections[0].getKoord(index):(section == this.getSectionCount() - 1 && this.routeSections != null && this.routeSections[1] != null?this.routeSections[1].getKoord(index):new int[2]);
   }

   @Override
   public int getRouteSegmentCount(int section) {
      int count = 0;
      if(this.routeSections != null) {
         if(section == 0 && this.routeSections[0] != null) {
            count = this.routeSections[0].getSegmentCount();
         } else if(section == this.getSectionCount() - 1 && this.routeSections[1] != null) {
            count = this.routeSections[1].getSegmentCount();
         }
      }

      return count;
   }

   @Override
   public String getRouteSegmentText(int section, int index) {
      // getRouteSegmentCount already limits index to existing segments. Out-of-range indices and
      // middle sections fall back to the base class.
      if(this.routeSections != null && this.getRouteSegmentCount(section) > index) {
         if(section == 0 && this.routeSections[0] != null) {
            // Text2 is used for the segment text and Text1 for the segment name below.
            return this.routeSections[0].getSegment(index).getText2();
         }

         if(section == this.getSectionCount() - 1 && this.routeSections[1] != null) {
            return this.routeSections[1].getSegment(index).getText2();
         }
      }

      return super.getRouteSegmentText(section, index);
   }

   @Override
   public String getRouteSegmentName(int section, int index) {
      // Same slot selection as getRouteSegmentText. An empty string replaces the base-class
      // fallback.
      if(this.routeSections != null && this.getRouteSegmentCount(section) > index) {
         if(section == 0 && this.routeSections[0] != null) {
            return this.routeSections[0].getSegment(index).getText1();
         }

         if(section == this.getSectionCount() - 1 && this.routeSections[1] != null) {
            return this.routeSections[1].getSegment(index).getText1();
         }
      }

      return "";
   }

   @Override
   public String getRouteSegmentIcon(int section, int index) {
      // Same slot selection; segments outside the stored routes get an empty icon name.
      if(this.routeSections != null && this.getRouteSegmentCount(section) > index) {
         if(section == 0 && this.routeSections[0] != null) {
            return this.routeSections[0].getSegment(index).getIcon();
         }

         if(section == this.getSectionCount() - 1 && this.routeSections[1] != null) {
            return this.routeSections[1].getSegment(index).getIcon();
         }
      }

      return "";
   }

   @Override
   public int getRouteSegmentLength(int section, int index) {
      if(this.routeSections != null && this.getRouteSegmentCount(section) > index) {
         if(section == 0 && this.routeSections[0] != null) {
            // The segment's path index is reported as its length.
            return this.routeSections[0].getSegment(index).getPathIndex();
         }

         if(section == this.getSectionCount() - 1 && this.routeSections[1] != null) {
            return this.routeSections[1].getSegment(index).getPathIndex();
         }
      }

      return super.getRouteSegmentLength(section, index);
   }

   // Decodes the journey polyline and marks points matching a stop with a third value 1;
   // the last element holds the index range {0, last point}.
   @Override
   public Vector getPolyline(int section, boolean cached) {
      // The base class may hold a cached polyline. It is rebuilt for journey sections when none is
      // cached or when the caller passes false. Non-journey sections return whatever the base
      // class has.
      Vector points = super.getPolyline(section, cached);
      if((points == null || !cached) && ((HCIConSection)this.connection.getSecL().get(section)).getType() == HCIConSectionType.JNY) {
         points = new Vector<>();
         points.addAll((new PolylineDecoder()).decodePolyline(((HCIConSection)this.connection.getSecL().get(section)).getJny().getPoly().getCrdEncYX()));
         Iterator<HCIJourneyStop> iterator = ((HCIConSection)this.connection.getSecL().get(section)).getJny().getStopL().iterator();

         HCIJourneyStop stop;
         while(iterator.hasNext()) {
            stop = iterator.next();
            // Each stop's location must have coordinates for the match below.
            int[] stopPoint = new int[]{this.locations.get(stop.getLocX()).getCrd().getX(), this.locations.get(stop.getLocX()).getCrd().getY()};
            boolean found = false;

            for(int index = 0; index < points.size() && !found; ++index) {
               int[] point = (int[])points.get(index);
               // Comparing after integer division by 10 ignores the last digit. For example,
               // 1234567 and 1234561 both become 123456 and match, but 1234559 and 1234561 do not.
               if(stopPoint[0] / 10 == point[0] / 10 && stopPoint[1] / 10 == point[1] / 10) {
                  // The matched point is replaced by a three-element copy whose third value marks
                  // it as a stop. Only the first matching point per stop is marked.
                  points.remove(index);
                  points.add(index, new int[]{point[0], point[1], 1});
                  found = true;
               }
            }
         }

         // Added after marking, so size - 1 is the index of the last decoded point. For example,
         // 40 points give {0, 39}.
         points.addElement(new int[]{0, points.size() - 1});
         // Stores the result so a later call with cached true can reuse it.
         this.setPolyline(points, section);
      }

      return points;
   }

   @Override
   public double getCo2() {
      // Returns -1.0 when the connection has no eco data.
      return this.connection.getEco() != null?this.connection.getEco().getCo2():-1.0D;
   }

   @Override
   public TariffData getTariff() {
      // Returns null when there is no tariff result. Otherwise a new wrapper is built on each call
      // from the result and the overview tariff references.
      return this.connection.getTrfRes() == null?null:new TransferResult(this.connection.getTrfRes(), this.connection.getOvwTrfRefL());
   }

   // Expands the hex-encoded service days into one '0'/'1' character per day of the timetable period.
   @Override
   public String getServiceDaysBits() {
      String bits;
      if(this.connection.getSDays() != null) {
         String hexDays = this.connection.getSDays().getSDaysB();
         // Each hex digit expands to four characters. For example, "A" is 10, which gives "1010".
         char[] chars = new char[hexDays.length() * 4];

         for(int position = 0; position < hexDays.length(); ++position) {
            String nibble;
            // The loop pads the binary string on the left with zeros to four characters. For
            // example, 1 becomes "0001", keeping the most significant bit first.
            for(nibble = Integer.toBinaryString(Integer.parseInt(String.valueOf(hexDays.charAt(position)), 16)); nibble.length() < 4; nibble = "0" + nibble) {
            }

            // Although it counts downward, each bit lands at its own offset, so the digit order is
            // preserved.
            for(int bit = 3; bit >= 0; --bit) {
               chars[position * 4 + bit] = nibble.charAt(bit);
            }
         }

         // Cuts the string to the period's inclusive day count. For example, begin day 100 and end
         // day 104 give 104 - 100 + 1 = 5 characters. The period dates go through getPeriodDate's
         // string form and are parsed again by CalendarHelper.
         bits = (new String(chars)).substring(0, CalendarHelper.parse(this.getPeriodDate(false)).getDayNumber() - CalendarHelper.parse(this.getPeriodDate(true)).getDayNumber() + 1);
      } else {
         bits = null;
      }

      return bits;
   }

   @Override
   public String getPeriodDate(boolean begin) {
      // Returns the begin or end of the timetable period as a date string, depending on the flag.
      return begin?HciFormatter.parseDate(this.periodBegin).getDateString():HciFormatter.parseDate(this.periodEnd).getDateString();
   }

   @Override
   public String getConnectionId() {
      // An empty connection id is reported as null, the same as a missing one.
      return this.connection.getCid() != null && !this.connection.getCid().equals("")?this.connection.getCid():null;
   }

   @Override
   public boolean isSectionHidden(int section) {
      // A section is hidden only when it has no product category and its hide flag is set, so
      // sections with a category are always shown.
      return this.getProductCategory(section) == null && ((HCIConSection)this.connection.getSecL().get(section)).isHide();
   }

   @Override
   public boolean isIndividualOnly() {
      // Returns true for a single section of any kind other than journey (2).
      return this.getSectionCount() == 1 && this.getSectionKind(0) != 2;
   }

   @Override
   public int getSectionDistance(int section) {
      // A distance of 0 counts as absent and defers to the base class, as a missing GIS route
      // does.
      return this.connection.getSecL().get(section) != null && ((HCIConSection)this.connection.getSecL().get(section)).getGis() != null && ((HCIConSection)this.connection.getSecL().get(section)).getGis().getDist() != 0?((HCIConSection)this.connection.getSecL().get(section)).getGis().getDist():super.getSectionDistance(section);
   }

   // 32 when boarding (dInR) is not allowed, 16 when alighting (aOutR) is not allowed.
   @Override
   public int getStopBoardingFlags(int section, int stop, boolean realtime) {
      int flags = 0;
      // Uses the same +1 shift as the other stop methods and assumes a journey section. For
      // example, when both boarding and alighting are disallowed, the flags are 32 + 16 = 48.
      HCIJourneyStop journeyStop = (HCIJourneyStop)((HCIConSection)this.connection.getSecL().get(section)).getJny().getStopL().get(stop + 1);
      if(!journeyStop.isDInR()) {
         flags += 32;
      }

      if(!journeyStop.isAOutR()) {
         flags += 16;
      }

      return flags;
   }

   @Override
   public int getSectionBoardingFlags(int section) {
      // Only boarding at the section's departure stop and alighting at its arrival stop are
      // checked. Both stops are expected to exist.
      HCIJourneyStop departure = ((HCIConSection)this.connection.getSecL().get(section)).getDep();
      HCIJourneyStop arrival = ((HCIConSection)this.connection.getSecL().get(section)).getArr();
      int flags = 0;
      if(!departure.isDInR()) {
         flags += 32;
      }

      if(!arrival.isAOutR()) {
         flags += 16;
      }

      return flags;
   }
}
