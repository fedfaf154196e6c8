/*
 * Builds the fixed, ordered list of 447 handler objects given to DelegateList, and keeps a map
 * from packet id to ServerEntry that is used to move a packet's ByteBuffer. Seven slots in that
 * list pick one of two handler types from AppContext.serverInfo at the moment the table is
 * constructed. seek and handle both take the packet id from the BufferedByteSink, look up its
 * entry, and set the buffer's position two below a stored value: seek uses one of the entry's
 * offsets, handle uses its length. An id with no entry leaves the buffer where it was. A null map
 * or null buffer runs a side action instead and returns.
 */
package unnamed;

import android.os.Bundle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Supplies DelegateList with its positional handler list. Its two overrides move the sink's buffer
 * using the ServerEntry stored for the current packet id, and read no other state of this class.
 */
public class PacketHandlerTable extends DelegateList{
    public int[] values;
    /**
     * Keyed by packet id and read by both seek and handle. It starts empty, so until entries are
     * put in, both methods return without touching the buffer. The field is public and not final,
     * so it can be replaced, including with null, which sends both methods into their null-map
     * branches.
     */
    public HashMap<Short, ServerEntry> entries = new HashMap<>();

    /**
     * Reads AppContext.serverInfo while building the arguments, so serverInfo must be non-null
     * when the table is created or a NullPointerException is thrown. The variant chosen for each
     * conditional slot is fixed for the life of this table, and later changes to serverInfo do not
     * alter an existing instance.
     */
    public PacketHandlerTable() {
        // Arguments are positional, and the trailing number on each line is that argument's index,
        // 0 through 446. Inserting or removing one shifts every later index, so the numbers must
        // be kept in step. Slots 33 and 46 compare clientVersion with >=, so a version equal to
        // the threshold takes the first branch. Slots 151 and 152 test for ServerType.iRO_Renewal,
        // 223 and 224 follow isAlternate, and 446 follows hasFeature. Repeated classes with
        // different int arguments are separate instances, and FrameHandler is created twice, at
        // 265 and 272, as two distinct objects.
        super(
                new SymbolParser(), // 0
                new StreamReader(), // 1
                new ChunkWriter(4), // 2
                new MessagePacketHandler2(), // 3
                new PacketHandler5(19), // 4
                new StringMessagePacket(), // 5
                new SkipBytesPacket(), // 6
                new ItemReader(), // 7
                new PacketHandler3(20), // 8
                new PacketHandler3(21), // 9
                new PacketHandler3(24), // 10
                new DisconnectPacketHandler(), // 11
                new PacketHandler3(22), // 12
                new ErrorDialogHandler(), // 13
                new ClientHandler(), // 14
                new PacketHandler3(23), // 15
                new ChunkWriter(3), // 16
                new ChunkWriter(2), // 17
                new ServerReader(), // 18
                new AckPacket(), // 19
                new CancelDeleteCharacterHandler(), // 20
                new DataChunk2(3), // 21
                new ChunkReceiver(), // 22
                new PacketHandler5(20), // 23
                new ChunkWriter(17), // 24
                new ChunkWriter(16), // 25
                new LevelDataPacket(), // 26
                new PacketHandler3(15), // 27
                new PacketHandler5(22), // 28
                new StatusHandler(), // 29
                new PacketHandler5(23), // 30
                new RespawnPacketHandler(), // 31
                new EffectPacketHandler(1), // 32
                AppContext.serverInfo.clientVersion>=20071106? new CacheWarning() : new TrackHeaderParser(), // 33
                new PacketHandler4(1), // 34
                new BinaryPacketReaderPlaceholder(), // 35
                new ItemActionPacket(), // 36
                new ChunkDecoder(), // 37
                new NameParser(), // 38
                new ActorInfoDecoder(), // 39
                new EventParser(), // 40
                new PacketHandler4(0), // 41
                new PacketReader(), // 42
                new EncodingParser(), // 43
                new BinaryPacket(), // 44
                new StreamPacket(),  // 45
                AppContext.serverInfo.clientVersion>=20071106? new ItemInfoPacket2() : new PixelRecordReader(), // 46
                new TileRecord(), // 47
                new PacketHandler4(11), // 48
                new ShortListParser(), // 49
                new ItemParser(), // 50
                new LayerDecoder(), // 51
                new UnitInfoPacketHandler(), // 52
                new StatusPacketHandler(), // 53
                new PacketHandler3(8), // 54
                new SectionParser(), // 55
                new SoundHandler(), // 56
                new PacketHandler3(7), // 57
                new PacketHandler3(6), // 58
                new PacketHandler3(5), // 59
                new PacketHandler5(6), // 60
                new ScriptHandler(), // 61
                new PacketHandler6(2), // 62
                new OptionParser(), // 63
                new TileUpdatePacket(), // 64
                new TableSection(1), // 65
                new EffectParser(), // 66
                new ItemArrayReader(), // 67
                new ItemTable(), // 68
                new PacketHandler6(4), // 69
                new GroupHandler(2), // 70
                new LayoutParser(), // 71
                new ArrayPacket(), // 72
                new FixedLengthDecoder(), // 73
                new SlotParser(), // 74
                new BodyParser(), // 75
                new RecordDecoder(), // 76
                new PacketHandler6(5), // 77
                new PacketReaderHandler(), // 78
                new ByteSkipParser(), // 79
                new LabelUpdater(), // 80
                new PacketHandler4(9), // 81
                new IndexHandler(3), // 82
                new PacketHandler6(21), // 83
                new IndexHandler(2), // 84
                new IndexHandler(29), // 85
                new ExtendedHeaderParser(), // 86
                new PacketHandler6(0), // 87
                new PacketHandler6(1), // 88
                new MessageHandler(27), // 89
                new MessageHandler(28), // 90
                new MessageHandler(26), // 91
                new PacketHandler5(17), // 92
                new PacketHandler6(16), // 93
                new MessageHandler(29), // 94
                new IndexHandler(9), // 95
                new FileRequestHandler(), // 96
                new IndexHandler(4), // 97
                new PacketHandler5(21), // 98
                new ReadHandler(), // 99
                new CommandPacket(), // 100
                new SpritePacket(), // 101
                new ChunkWriter(26), // 102
                new ChunkWriter(24), // 103
                new ChunkWriter(25), // 104
                new PacketHandler5(5), // 105
                new PacketHandler5(4), // 106
                new PacketProcessor(), // 107
                new IndexHandler(0), // 108
                new IndexHandler(1), // 109
                new BoxParser(), // 110
                new PacketHandler5(16), // 111
                new ChunkWriter(11), // 112
                new ChunkWriter(10), // 113
                new HeaderChunk(), // 114
                new ChunkWriter(12), // 115
                new PacketReader2(), // 116
                new MessageHandler2(), // 117
                new PacketHandler6(29), // 118
                new IndexHandler(21), // 119
                new MessagePacket(), // 120
                new PacketHandler3(19), // 121
                new PacketHandler5(1), // 122
                new PaletteParser(), // 123
                new PacketHandler3(10), // 124
                new PacketHandler4(2), // 125
                new PacketHandler4(3), // 126
                new PacketHandler4(4), // 127
                new PacketHandler5(25), // 128
                new RecordSectionParser(), // 129
                new PacketHandler3(3), // 130
                new PacketHandler3(4), // 131
                new ItemEquipPacket(), // 132
                new ZoneStatePacket(), // 133
                new PacketHandler4(8), // 134
                new ViewRefreshPacket(), // 135
                new ChunkWriter(13), // 136
                new UnitRemoveHandler(), // 137
                new TextMessageParser(), // 138
                new ChunkParser(), // 139
                new IndexHandler(5), // 140
                new EquipPacket(), // 141
                new PacketHandler4(15), // 142
                new PacketHandler4(16), // 143
                new PacketHandler4(17), // 144
                new IndexHandler(30), // 145
                new MultiIntPacket(), // 146
                new PacketHandler6(14), // 147
                new MapHandler(), // 148
                new ActorPacket(), // 149
                new PacketHandler4(6), // 150
                AppContext.serverInfo.serverType == ServerType.iRO_Renewal? new ArrayHeaderPacket() : new ItemPacket(), // 151
                AppContext.serverInfo.serverType == ServerType.iRO_Renewal? new IntShortPacket() : new ItemPacket2(), // 152
                new MessageHandler(12), // 153
                new SkillPacket(), // 154
                new PacketDecoder5(), // 155
                new PositionPacketHandler(), // 156
                new MessageHandler(13), // 157
                new PacketHandler5(7), // 158
                new PacketHandler5(8), // 159
                new PacketHandler5(9), // 160
                new RaiseStatsPacket(), // 161
                new PointUpdater(0), // 162
                new CountPacketHandler(3), // 163
                new ReadyPacket(), // 164
                new PageLoader(), // 165
                new StatePacket(), // 166
                new EffectPacketHandler(0), // 167
                new StatPacket(), // 168
                new BufferReadPacket(), // 169
                new ChunkData(), // 170
                new PlayerStatusParser(), // 171
                new CountPacketHandler(0), // 172
                new CountPacketHandler(4), // 173
                new SkillActionPacket(), // 174
                new ModalDecoder(1), // 175
                new ModalDecoder(0), // 176
                new PointUpdater(1), // 177
                new IndexHandler(16), // 178
                new PacketHandler4(13), // 179
                new PacketHandler4(12), // 180
                new PacketHandler4(24), // 181
                new ChunkWriter(23), // 182
                new PacketDecoder(), // 183
                new MapObjectDecoder(), // 184
                new PacketHandler5(2), // 185
                new IndexHandler(22), // 186
                new PacketHandler6(13), // 187
                new ChunkWriter(22), // 188
                new CharPacket(), // 189
                new PageParser(), // 190
                new MessageHandler(14), // 191
                new PacketHandler3(2), // 192
                new IndexHandler(25), // 193
                new MessageHandler(7), // 194
                new MessageHandler(15), // 195
                new MessagePacketHandler(), // 196
                new PacketHandler5(28), // 197
                new PacketHandler5(29), // 198
                new ListParser(), // 199
                new PetParamPacket(), // 200
                new PingPacket(), // 201
                new XmlConfigPacket(2), // 202
                new ResultPacket(), // 203
                new GameScreen(), // 204
                new HpDisplayPacket(), // 205
                new SlotPacketHandler(0), // 206
                new CountPacketHandler(1), // 207
                new SlotPacketHandler(1), // 208
                new WindowPacket(), // 209
                new HeaderContext(), // 210
                new PacketHandler3(11), // 211
                new PacketHandler3(12), // 212
                new PacketHandler3(13), // 213
                new PacketHandler3(14), // 214
                new PacketHandler6(20), // 215
                new PacketHandler6(18), // 216
                new ChunkWriter(7), // 217
                new PacketHandler3(9), // 218
                new IdsPacket(), // 219
                new PacketHandler6(7), // 220
                new IndexHandler(6), // 221
                new IndexHandler(7), // 222
                AppContext.serverInfo.isAlternate? new ResponsePacket() : new FallbackResponsePacket(), // 223
                AppContext.serverInfo.isAlternate? new IndexHandler(11) : new IndexHandler(10), // 224
                new CueParser(), // 225
                new InventoryUpdatePacket(), // 226
                new IndexHandler(12), // 227
                new EntryListPacket2(), // 228
                new PacketHandler6(22), // 229
                new PacketHandler6(23), // 230
                new MessageHandler(1), // 231
                new MessageHandler(2), // 232
                new ClockParser(), // 233
                new PacketHandler6(27), // 234
                new PacketHandler6(28), // 235
                new PacketHandler6(26), // 236
                new ScreenParser(), // 237
                new PacketHandler6(24), // 238
                new StatusDispatcher(), // 239
                new MessageHandler(0), // 240
                new MessageHandler(6), // 241
                new PacketHandler6(25), // 242
                new SkillHandler(), // 243
                new PartyLeaveHandler(), // 244
                new PickupMessage(), // 245
                new ActivityParser(), // 246
                new ItemListParser(), // 247
                new RecordParserA(), // 248
                new RecordReader(), // 249
                new ExtendedStatePacket(), // 250
                new SoundTableSection(), // 251
                new GroupHandler(1), // 252
                new ItemListPacket4(), // 253
                new ItemListPacket2(), // 254
                new RecordBatchProcessor(), // 255
                new TrailerBlock(), // 256
                new PacketHandler4(19), // 257
                new PacketHandler4(22), // 258
                new PacketHandler4(18), // 259
                new PacketHandler4(21), // 260
                new PacketHandler4(20), // 261
                new ItemInfoPacket(), // 262
                new PacketHandler5(27), // 263
                new PacketHandler5(15), // 264
                new FrameHandler(), // 265
                new MessageHandler3(), // 266
                new MediaHandler(), // 267
                new TextStatePacket(), // 268
                new ListHandler(), // 269
                new PacketHandler5(0), // 270
                new ColorStatePacket(), // 271
                new FrameHandler(), // 272
                new IndexHandler(27), // 273
                new IndexHandler(28), // 274
                new MessageDecoder(), // 275
                new PacketHandler3(18), // 276
                new ChunkWriter(19), // 277
                new TimerParser(), // 278
                new ExtraParser(), // 279
                new IndexHandler(19), // 280
                new PacketHandler6(8), // 281
                new PacketHandler6(11), // 282
                new PacketHandler6(9), // 283
                new PacketHandler6(10), // 284
                new BannerParser(), // 285
                new MessageHandler(8), // 286
                new ByteBlockPacketReader(), // 287
                new ChunkWriter(18), // 288
                new MessageHandler(3), // 289
                new MessageHandler(5), // 290
                new MessageHandler(4), // 291
                new PacketHandler4(7), // 292
                new MapServerPacket(), // 293
                new PacketHandler5(3), // 294
                new PacketHandler5(26), // 295
                new PacketHandler4(5), // 296
                new ZoneParser(), // 297
                new EntryListPacket(), // 298
                new IndexHandler(23), // 299
                new IndexHandler(14), // 300
                new IndexHandler(15), // 301
                new ProfileParser(), // 302
                new ItemListPacketHandler(), // 303
                new IndexHandler(20), // 304
                new PlayerParser(), // 305
                new SkillLoader(), // 306
                new RecordParser(), // 307
                new IndexHandler(18), // 308
                new IndexHandler(24), // 309
                new InviteDialogPacket(), // 310
                new ColorEffectHandler(), // 311
                new GuildParser(), // 312
                new PacketHandler2(), // 313
                new ErrorPacket(), // 314
                new IndexHandler(17), // 315
                new FriendParser(), // 316
                new ConfirmOverwriteHandler(), // 317
                new RankParser(), // 318
                new RemoveItemPacket(), // 319
                new PlayerListPacket(), // 320
                new RoomParser(), // 321
                new ItemInfoParser(), // 322
                new PacketHandler3(0), // 323
                new ItemListPacket(), // 324
                new PacketHandler4(26), // 325
                new PacketHandler4(25), // 326
                new StatusPacketHandler2(), // 327
                new TradeItemPacket(), // 328
                new PacketHandler4(29), // 329
                new PacketHandler4(27), // 330
                new PacketHandler4(28), // 331
                new ChunkWriter(29), // 332
                new TableSection(0), // 333
                new ArrayBlockReader(), // 334
                new ItemArrayProcessor(), // 335
                new RegionParser(), // 336
                new ChunkWriter(27), // 337
                new GroupHandler(0), // 338
                new RecordParserB(), // 339
                new PacketReader4(), // 340
                new LayerParser(), // 341
                new ChunkWriter(28), // 342
                new PacketHandler5(14), // 343
                new ChunkWriter(9), // 344
                new PortalParser(), // 345
                new PacketHandler5(24), // 346
                new PacketHandler3(16), // 347
                new PacketHandler3(17), // 348
                new PacketHandler6(12), // 349
                new PacketHandler5(18), // 350
                new ChunkWriter(15), // 351
                new RealmParser(), // 352
                new PacketHandler5(13), // 353
                new MessageHandler(10), // 354
                new CachePageParser(), // 355
                new EntityPacketProcessor(), // 356
                new QuestListReader(), // 357
                new LocaleParser(), // 358
                new MapParser(), // 359
                new QuestParser(), // 360
                new ChatParser(), // 361
                new MessageHandler(11), // 362
                new ByteBufferPacket11(), // 363
                new NpcParser(), // 364
                new QuestAddPacketHandler(), // 365
                new ExtendedPacketDecoder(), // 366
                new MessageHandler(9), // 367
                new BufferUpdateHandler(), // 368
                new ServerMessagePacket(), // 369
                new PacketHandler4(10), // 370
                new PacketHandler6(6), // 371
                new SpanListPacket(), // 372
                new ChunkTableParser(), // 373
                new PacketHandler6(3), // 374
                new PacketDecoder4(), // 375
                new Mp3FileSection(), // 376
                new RentalExpiryPacketHandler(), // 377
                new ServiceParser(), // 378
                new StringTable(), // 379
                new Header(), // 380
                new ColorNamePacket(), // 381
                new IndexHandler(13), // 382
                new CountPacketHandler(2), // 383
                new IndexHandler(26), // 384
                new PlaylistSection(), // 385
                new ModelParser(), // 386
                new TradeParser(), // 387
                new ItemListLoader(), // 388
                new StoreParser(), // 389
                new PacketHandler6(17), // 390
                new ListPageParser(), // 391
                new NoticeFormatter(), // 392
                new PacketHandler4(23), // 393
                new ChunkWriter(14), // 394
                new ChunkWriter(21), // 395
                new IndexHandler(8), // 396
                new PacketHandler3(1), // 397
                new ConfirmDialogPacket(), // 398
                new PacketHandler4(14), // 399
                new DelayHandler(), // 400
                new NullHandler(), // 401
                new FrameDecoder(), // 402
                new PacketHandler6(15), // 403
                new EntityUpdatePacket(), // 404
                new EmojiStatePacket(), // 405
                new PacketDataReader(), // 406
                new ModelTableReader(), // 407
                new StatusPacketParser(), // 408
                new BufferedRecordListHandler(), // 409
                new PacketDecoder3(), // 410
                new MailParser(), // 411
                new MessageHandler(19), // 412
                new MessageHandler(18), // 413
                new SkillListHandler(), // 414
                new GuildInfoHandler(), // 415
                new MessageHandler(23), // 416
                new MessageHandler(17), // 417
                new MessageHandler(16), // 418
                new MessageHandler(24), // 419
                new MessageHandler(25), // 420
                new MessageHandler(20), // 421
                new InventoryItemHandler(), // 422
                new MessageHandler(21), // 423
                new MessageHandler(22), // 424
                new ChunkWriter(8), // 425
                new ChunkWriter(6), // 426
                new ChunkWriter(20), // 427
                new TextDisplayPacket(), // 428
                new ChunkWriter(5), // 429
                new AuxPacketHandler(), // 430
                new PacketHandler5(10), // 431
                new PacketHandler5(11), // 432
                new PacketHandler5(12), // 433
                new ItemListPacket3(), // 434
                new NpcShopPacket(), // 435
                new PacketHandler6(19), // 436
                new SoundSectionParser(), // 437
                new LoginPacketProcessor(), // 438
                new ChunkWriter(1), // 439
                new ChunkWriter(0), // 440
                new VendingParser(), // 441
                new PartyParser(), // 442
                new PacketDecoder2(), // 443
                new GepardHandshakeHandler(), // 444
                new PacketHandler3(26), // 445
                AppContext.serverInfo.hasFeature? new PacketHandler3(25) : new FallbackPacketHandler() // 446
        );
    }

    /**
     * Positions the buffer at the start recorded for field n of the current packet, minus two. For
     * example, if the entry's offsets are {2, 6, 10} and n is 1, then n1 is 6 - 2 = 4 and the
     * buffer moves to position 4. n must be a valid index into offsets, or an
     * ArrayIndexOutOfBoundsException is thrown. The resulting position must lie between 0 and the
     * buffer's limit, or Buffer.position throws IllegalArgumentException; an offset of 0 or 1
     * gives -2 or -1.
     */
    @Override
    public void seek(BufferedByteSink buffered, int n) {
        // The key is the id of the packet being written.
        short key = buffered.getPacketId();
        // Checked before the lookup so a null map does not cause a NullPointerException. In that
        // case a new CostumeScreen is run and the buffer is left where it was.
        if(entries==null) {
            new CostumeScreen().run();
            return;
        }

        // The primitive short is boxed to Short for the lookup, which matches the map's key type.
        // Two boxed shorts with the same value are equal, so any id stored earlier with that value
        // is found.
        ServerEntry entry = entries.get(key);
        // An id with no entry is ignored. Nothing is thrown, and the buffer does not move.
        if(entry==null) return;

        // Read only after the lookup, so an unknown id returns before the buffer is examined.
        ByteBuffer buffer = buffered.buffer;
        // The offset is read before the null-buffer check, so an out-of-range n throws even when
        // there is no buffer to move.
        int n1 = entry.offsets[n] - 2;

        // When the sink has no buffer, a fresh empty Bundle is passed to
        // ActivityHelper2.onActivityCreated and the method returns without setting any position.
        if(buffer==null) {
            Bundle bundle = new Bundle();
            new ActivityHelper2().onActivityCreated(bundle);
            return;
        }

        ((Buffer) buffer).position(n1);
    }

    /**
     * Positions the buffer at the current packet's entry length minus two. For example, an entry
     * with length 12 moves the buffer to 10, and length 2 moves it to 0. Checks run in this order:
     * null map, unknown id, length below 1, then null buffer. So a bad length throws even when the
     * buffer is null, and an unknown id never reaches the length check. Unlike seek, this method
     * takes no index, so it uses only one value per entry.
     */
    @Override
    public void handle(BufferedByteSink buffered) {
        // Copied to a local, so the null check and the lookup both use the same map reference even
        // if the public field is reassigned between them.
        HashMap<Short, ServerEntry> hash = entries;
        // As in seek, the key is the id of the packet being written.
        Short key = buffered.getPacketId();
        // A null map sets state -3 on a new BaseUnit and returns without touching the buffer.
        if(hash==null) {
            new BaseUnit().setState(-3);
            return;
        }

        // getPacketId's short was already boxed into key above, so this get receives a Short
        // directly.
        ServerEntry entry = hash.get(key);

        // Unknown ids return quietly, as in seek.
        if(entry==null) return;

        // Read only once an entry exists, so a missing entry never triggers the exception below.
        int length = entry.length;
        // Lengths of 0 or below are rejected here. A length of 1 passes this check but gives n =
        // -1, and Buffer.position throws IllegalArgumentException for a negative position.
        if(length<1) throw new IllegalArgumentException();

        // Fetched only after the length check, so a bad length is reported before the buffer's
        // presence is considered.
        ByteBuffer buffer = buffered.buffer;
        // The same minus-two adjustment as seek, applied to the whole length instead of a
        // per-field offset. For example, length 7 gives n = 5.
        int n = length - 2;

        // When the sink has no buffer, a new Vector3 is created and reset, and the method returns
        // with nothing else changed.
        if(buffer==null) {
            Vector3 vector3 = new Vector3();
            // The reset acts only on this local Vector3, which is not stored anywhere by this
            // method.
            vector3.reset();
            return;
        }

        ((Buffer) buffer).position(n);
    }
}
