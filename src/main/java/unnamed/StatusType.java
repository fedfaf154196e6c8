package unnamed;

/**
 * The status values the server sends by number: each constant carries its wire code, and the
 * handlers switch on the ordinal, which equals the code.
 */
public enum StatusType {
    SPEED(0),
    BASEEXP(1),
    JOBEXP(2),
    KARMA(3),
    MANNER(4),
    HP(5),
    MAXHP(6),
    SP(7),
    MAXSP(8),
    STATUSPOINT(9),
    UNUSED10(10),
    BASELEVEL(11),
    SKILLPOINT(12),
    STR(13),
    AGI(14),
    VIT(15),
    INT(16),
    DEX(17),
    LUK(18),
    CLASS(19),
    ZENY(20),
    SEX(21),
    NEXTBASEEXP(22),
    NEXTJOBEXP(23),
    WEIGHT(24),
    MAXWEIGHT(25),
    UNUSED26(26),
    UNUSED27(27),
    UNUSED28(28),
    UNUSED29(29),
    UNUSED30(30),
    UNUSED31(31),
    USTR(32),
    UAGI(33),
    UVIT(34),
    UINT(35),
    UDEX(36),
    ULUK(37),
    UNUSED38(38),
    UNUSED39(39),
    UNUSED40(40),
    ATK1(41),
    ATK2(42),
    MATK1(43),
    MATK2(44),
    DEF1(45),
    DEF2(46),
    MDEF1(47),
    MDEF2(48),
    HIT(49),
    FLEE1(50),
    FLEE2(51),
    CRITICAL(52),
    ASPD(53),
    UNUSED54(54),
    JOBLEVEL(55),
    UPPER(56),
    PARTNER(57),
    CART(58),
    FAME(59),
    UNBREAKABLE(60);

    public final int code;

    StatusType(int code) {
        this.code = code;
    }
}
