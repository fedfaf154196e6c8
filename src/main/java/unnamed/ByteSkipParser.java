package unnamed;

import java.nio.ByteBuffer;

public class ByteSkipParser extends PacketBase
{
    @Override
    public void parse(ByteBuffer data, int limit, boolean skip, int flags)
    {
        // The opcode is set before any read. One byte is consumed, or two when skipEnabled is on.
        opcode = 0xb0b;

        // one extra byte is present when the setting is on
        if(GameContext.settings.skipEnabled)
        {
            if (data == null)
            {
                new EventTrigger().trigger();
                return;
            }
            data.get();
        }

        data.get();
    }
}
