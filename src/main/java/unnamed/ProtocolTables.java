/*
 * Static lookup tables keyed by small integer ids, each written as a chain of equality tests:
 * getName covers ids 1..41, getCode and getHeaderName cover 1..10, and getIndex shifts 0..54 up by
 * one. getName and getCode reject ids outside their range by throwing, while getHeaderName,
 * getIndex and toByte fall back to a value instead.
 */
package unnamed;

public final class ProtocolTables {

   /**
    * Inherits getCode's throw for ids outside 1..10; for example matches(2, (byte)114) is true and
    * matches(1, (byte)114) is false.
    */
   public static boolean matches(int id, byte code) {
      return ProtocolTables.getCode(id) == code;
   }

   public static String getName(int id) {
      // throw null raises a NullPointerException, so an id such as 0 or 42 ends the call with that
      // exception.
      if (id < 1 || id > 41) {
         throw null;
      }
      return id == 1 ? "ABOR" : (id == 2 ? "ACCT" : (id == 3 ? "ALLO" : (id == 4 ? "APPE" : (id == 5 ? "CDUP" : (id == 6 ? "CWD" : (id == 7 ? "DELE" : (id == 8 ? "EPRT" : (id == 9 ? "EPSV" : (id == 10 ? "FEAT" : (id == 11 ? "HELP" : (id == 12 ? "LIST" : (id == 13 ? "MDTM" : (id == 14 ? "MFMT" : (id == 15 ? "MKD" : (id == 16 ? "MLSD" : (id == 17 ? "MLST" : (id == 18 ? "MODE" : (id == 19 ? "NLST" : (id == 20 ? "NOOP" : (id == 21 ? "PASS" : (id == 22 ? "PASV" : (id == 23 ? "PORT" : (id == 24 ? "PWD" : (id == 25 ? "QUIT" : (id == 26 ? "REIN" : (id == 27 ? "REST" : (id == 28 ? "RETR" : (id == 29 ? "RMD" : (id == 30 ? "RNFR" : (id == 31 ? "RNTO" : (id == 32 ? "SITE" : (id == 33 ? "SIZE" : (id == 34 ? "SMNT" : (id == 35 ? "STAT" : (id == 36 ? "STOR" : (id == 37 ? "STOU" : (id == 38 ? "STRU" : (id == 39 ? "SYST" : (id == 40 ? "TYPE" : "USER")))))))))))))))))))))))))))))))))))))));
   }

   public static byte getCode(int id) {
      // Same guard as getName, but only ids 1..10 pass.
      if (id < 1 || id > 10) {
         throw null;
      }
      // Codes span 114..123 with ids 1 and 2 swapped: getCode(1) is 115, getCode(2) is 114,
      // getCode(3) is 116 and getCode(10) is 123.
      return (byte)(id == 1 ? 115 : (id == 2 ? 114 : (id == 3 ? 116 : (id == 4 ? 117 : (id == 5 ? 118 : (id == 6 ? 119 : (id == 7 ? 120 : (id == 8 ? 121 : (id == 9 ? 122 : 123)))))))));
   }

   public static int getIndex(int value) {
      // Returns value + 1 for 0..54 and 0 for anything else, e.g. 0 gives 1, 54 gives 55, 55 gives
      // 0 and -1 gives 0.
      return 0 == value ? 1 : (1 == value ? 2 : (2 == value ? 3 : (3 == value ? 4 : (4 == value ? 5 : (5 == value ? 6 : (6 == value ? 7 : (7 == value ? 8 : (8 == value ? 9 : (9 == value ? 10 : (10 == value ? 11 : (11 == value ? 12 : (12 == value ? 13 : (13 == value ? 14 : (14 == value ? 15 : (15 == value ? 16 : (16 == value ? 17 : (17 == value ? 18 : (18 == value ? 19 : (19 == value ? 20 : (20 == value ? 21 : (21 == value ? 22 : (22 == value ? 23 : (23 == value ? 24 : (24 == value ? 25 : (25 == value ? 26 : (26 == value ? 27 : (27 == value ? 28 : (28 == value ? 29 : (29 == value ? 30 : (30 == value ? 31 : (31 == value ? 32 : (32 == value ? 33 : (33 == value ? 34 : (34 == value ? 35 : (35 == value ? 36 : (36 == value ? 37 : (37 == value ? 38 : (38 == value ? 39 : (39 == value ? 40 : (40 == value ? 41 : (41 == value ? 42 : (42 == value ? 43 : (43 == value ? 44 : (44 == value ? 45 : (45 == value ? 46 : (46 == value ? 47 : (47 == value ? 48 : (48 == value ? 49 : (49 == value ? 50 : (50 == value ? 51 : (51 == value ? 52 : (52 == value ? 53 : (53 == value ? 54 : (54 == value ? 55 : 0))))))))))))))))))))))))))))))))))))))))))))))))))))));
   }

   public static String getHeaderName(int id) {
      // Ids outside 1..10 give the four-letter text "null", not a null reference.
      return id == 1 ? "MainHeader" : (id == 2 ? "MarkHeader" : (id == 3 ? "FileHeader" : (id == 4 ? "CommHeader" : (id == 5 ? "AvHeader" : (id == 6 ? "SubHeader" : (id == 7 ? "ProtectHeader" : (id == 8 ? "SignHeader" : (id == 9 ? "NewSubHeader" : (id == 10 ? "EndArcHeader" : "null")))))))));
   }

   /** The code of header type id 1..10, as getCode gives it; any other id gives 0. */
   public static byte toByte(int id) {
      return id < 1 || id > 10 ? 0 : getCode(id);
   }
}
