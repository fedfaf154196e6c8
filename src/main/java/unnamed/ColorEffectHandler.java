/*
 * Reads a one-byte type from the packet and, unless read is true, looks it up through
 * StringHelper's name table and TypeLookup, then appends one fixed string from the app's string
 * table to the chat view. Four lookup results produce a message: three in red and one in cyan. A
 * type outside the table, or any other lookup result, produces no output.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ColorEffectHandler extends PacketHandler
{
	@Override
	public void handle( ByteBuffer bb, int len, boolean read, int offset )
	{
		packetId = 361;
		
		if(bb == null) {
			new AlphaHelper2().setTint( -8 );
			return;
		}
		// The byte is taken before the read check, so the buffer position moves on even in read
		// mode; get() is signed, so raw bytes above 127 arrive negative.
		int type = bb.get();
		
		if( read ) return;
		
		String s;
		MessageView view;
		
		int[] names = StringHelper.names();
		// For example raw byte 0xFD becomes -3 and returns here, as does a type equal to
		// names.length.
		if( type < 0 || type >= names.length ) return;
		
		// The case comes from TypeLookup's result for the looked-up name, not from the raw type
		// byte.
		switch( TypeLookup.lookup( names[ type ] ) )
		{
			case 0:
				view = AppContext.context.ui.chatView;
				
				if(AppContext.resources.tables.strings == null) {
					new ProfileFragment().refresh();
					return;
				}
				s = AppContext.resources.tables.strings.get( 379 );
				
				if(view == null) {
					new HomunStatusActivity().refresh();
					return;
				}
				view.append( s, 0xFF0000 );
				return;
			
			case 1:
				view = AppContext.context.ui.chatView;
				s = AppContext.resources.tables.strings.get( 380 );
				
				if(view == null) {
					new HomunStatusActivity().refresh();
					return;
				}
				view.append( s, 0xFF0000 );
				return;
			
			case 2:
				view = AppContext.context.ui.chatView;
				
				if(AppContext.resources.tables.strings == null) {
					new ByteCipherTable().scramble( (byte) 4, (byte) 2 );
					return;
				}
				s = AppContext.resources.tables.strings.get( 381 );
				
				if(view == null) {
					new ByteMixer3().shuffle( (byte) 7, (byte) 2 );
					return;
				}
				// Only this case uses 0x00FFFF (cyan in RGB); the others use 0xFF0000 (red).
				view.append( s, 0x00FFFF );
				return;
			
			case 3:
				view = AppContext.context.ui.chatView;
				s = AppContext.resources.tables.strings.get( 382 );
				
				if(view == null) {
					new HomunStatusActivity().refresh();
					return;
				}
				view.append( s, 0xFF0000 );
				return;
			
			default:
				return;
		}
	}
}
