package unnamed;

/**
 * Message ids of the master server's own protocol (BC_ from the server, CB_ from the client),
 * kept apart from the game servers' ids in the 0x9000 range beside its 0x9006, 0x9007 and 0x9022.
 */
public enum ResultCode {
    BC_CLIENTINFO(0x9001),
    BC_CLIENTINFO_FAILED(0x9002),
    BC_RESOURCECHUNK(0x9003),
    BC_RESOURCECHUNK_500KB(0x9004),
    BC_RESOURCEFINISH(0x9005),
    BC_RESOURCEACK2(0x9008),
    CB_RESOURCEREQ2(0x9009),
    BC_CLIENTCHECKSUM(0x900A),
    BC_SHOWMESSAGEBOX(0x900B),
    CB_SERVERNAME2(0x900C),
    CB_ERRORREPORT(0x900D);

    public final short code;

    ResultCode(int code) {
        this.code = (short) code;
    }
}
