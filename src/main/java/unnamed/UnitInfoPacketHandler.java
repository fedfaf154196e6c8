/*
 * Decodes a fixed-order binary unit record into a ContextHost and, unless read is true, passes it
 * to ItemParser.dispatch. Two config flags change the layout: wideIds picks 4-byte or unsigned
 * 2-byte positions, and extendedFields adds one short. Several fields are read and thrown away so
 * later reads stay at the right offsets. The whole record, including the trailing len payload
 * bytes, is consumed even in read mode.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

public class UnitInfoPacketHandler extends PacketHandler
{
	@Override
	public void handle( ByteBuffer bb, int len, boolean read, int offset )
	{
		packetId = 2558;
		
		ContextHost info = new ContextHost();
		
		if(bb == null) {
			new PartyScreen().update();
			return;
		}
		info.kind = bb.get();
		
		if(bb == null) {
			new KeyedCipher().mix( (byte) 6, (byte) 6 );
			return;
		}
		info.charId = bb.getInt();
		
		if(bb == null) {
			Object value = new Object();
			new ErrorLog<>().remove( value );
			return;
		}
		// Skipped int; reading it keeps the following fields aligned.
		bb.getInt();
		
		if(bb == null) {
			new AlphaDrawable().setAlpha( -2 );
			return;
		}
		info.level = (short)bb.getShort();
		
		if(bb == null) {
			new GatData().cellIndex( 0, 7 );
			return;
		}
		info.job = (short)bb.getShort();
		
		if(bb == null) {
			new EmptyIterable().iterator();
			return;
		}
		info.hp = (short)bb.getShort();
		
		if(bb == null) {
			new CachedResource().prepare( true );
			return;
		}
		info.flags = bb.getInt();
		
		if(bb == null) {
			new BufferSource().read( 0, 3 );
			return;
		}
		info.sp = (short)bb.getShort();
		
		if(bb == null) {
			new MaterialSelectFragment().onHide();
			return;
		}
		info.speed = (short)bb.getShort();
		
		if( AppContext.config.wideIds ) {
			if(bb == null) {
				new BuilderHelper().clear();
				return;
			}
			info.posX = bb.getInt();
		}
		else {
			short value = bb.getShort();
			MessageDigest digest = DigestHolder.digest;
			// Masking makes the short unsigned, so a raw -1 becomes 65535 rather than staying
			// negative.
			info.posX = value & 0xFFFF;
		}
		
		if( AppContext.config.wideIds ) {
			if(bb == null) {
				EffectTexture texture = new EffectTexture();
				new EffectTexture().copyFrom( texture );
				return;
			}
			info.posY = bb.getInt();
		}
		else {
			short value = bb.getShort();
			MessageDigest digest = DigestHolder.digest;
			info.posY = value & 0xFFFF;
		}
		
		if(bb == null) {
			int[] states = new int[ 4 ];
			new DialogFallback().onStateChange( states );
			return;
		}
		info.dir = (short)bb.getShort();
		
		if(bb == null) {
			new StateReporter().shuffle( (byte) 3, (byte) 3 );
			return;
		}
		info.state = (short)bb.getShort();
		
		if(bb == null) {
			new SboxCipher().mix( (byte) 2, (byte) 2 );
			return;
		}
		info.weapon = (short)bb.getShort();
		
		if(bb == null) {
			new GuildPagerFragment().updateContent();
			return;
		}
		info.shield = (short)bb.getShort();
		
		if(bb == null) {
			new WeightedPath().recompute();
			return;
		}
		info.extraShort = (short)bb.getShort();
		
		if(bb == null) {
			new BufferSource().read( -4, -2 );
			return;
		}
		bb.getShort();
		
		// Without extendedFields no bytes are read and extra is 0, so the record is two bytes
		// shorter.
		if( AppContext.config.extendedFields ) {
			if(bb == null) {
				new ActivityHelper().setScale( 8e-45F );
				return;
			}
			info.extra = (short)bb.getShort();
		}
		else
			info.extra = 0;
		
		if(bb == null) {
			new KeyedByteMixer().blend( (byte) 5, (byte) 1 );
			return;
		}
		info.ownerId = bb.getInt();
		
		if(bb == null) {
			new ColorHelper().scramble( (byte) 0, (byte) 2 );
			return;
		}
		info.headStyle = (short)bb.getShort();
		
		if(bb == null) {
			new DrawableGroup().getGroupName();
			return;
		}
		info.bodyStyle = (short)bb.getShort();
		
		if(bb == null) {
			new ConstantHelper().getConstantState();
			return;
		}
		info.guild = bb.getInt();
		
		if(bb == null) {
			new CacheEntry().touch();
			return;
		}
		bb.get();
		
		if(bb == null) {
			new ConstantHelper().getAlpha();
			return;
		}
		info.sex = bb.get();
		
		byte[] stateArr = new byte[ 3 ];
		
		if(bb == null) {
			new KeyTableCipher().mixFirst( (byte) 7, (byte) 6 );
			return;
		}
		bb.get(stateArr);
		
		// Three bytes pack two 10-bit coordinates and a 4-bit facing: x is byte 0 plus the top 2
		// bits of byte 1, y is the low 6 bits of byte 1 plus the top 4 of byte 2. For bytes 0x12,
		// 0x34, 0x56: x = 0x12<<2 | 0 = 72, y = 52<<4 | 5 = 837, facing = 6.
		info.position = new Point( ( short )(
			( ( stateArr[0] & 0xFF ) << 2 ) | ( ( stateArr[1] & 0xFF ) >> 6 )
		), ( short )(
			( ( ( stateArr[1] & 0xFF ) & 0x3F ) << 4 ) | ( ( stateArr[2] & 0xFF ) >> 4 )
		) );
		
		info.facing = ( short )(stateArr[2] & 0x0F);
		
		if(bb == null) {
			new ActivityHelper2().onStop();
			return;
		}
		bb.get();
		
		if(bb == null) {
			new BlockCipherEngine().mix( (byte) 3, (byte) 1 );
			return;
		}
		bb.get();
		
		if(bb == null) {
			new ChatRoomActivity().refresh();
			return;
		}
		info.hair = (short)bb.getShort();
		
		if(bb == null) {
			new ByteHelper2().scramble( (byte) 5, (byte) 7 );
			return;
		}
		bb.getShort();
		
		if(bb == null) {
			new ConstantHelper().getOpacity();
			return;
		}
		info.clan = bb.getInt();
		
		if(bb == null) {
			new CPtr().getPeer();
			return;
		}
		info.mapId = bb.getInt();
		
		if(bb == null) {
			new ConstantHelper().getAlpha();
			return;
		}
		bb.get();
		
		if(bb == null) {
			new KeyTableCipher().mixFirst( (byte) 1, (byte) 5 );
			return;
		}
		info.effect = (short)bb.getShort();
		
		// The payload size is the caller's len, not what remains; if fewer bytes remain, get
		// throws BufferUnderflowException.
		byte[] payload = new byte[ len ];
		
		if(bb == null) {
			new SboxCipher().scramble( (byte) 2, (byte) 0 );
			return;
		}
		bb.get(payload);
		info.payload = payload;
		
		// In read mode the record is consumed but not dispatched.
		if( read ) return;
		
		ItemParser.dispatch(info);
	}
}
