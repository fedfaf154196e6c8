package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PositionLabelHolder {

    public SpriteDef sprite;
    public RelativeLayout layout;
    public ImageView icon;
    public TextView name;
    public TextView infoText;
    public TextView xText;
    public TextView yText;
    public TextView zText;
    public Bitmap bitmap;

    public PositionLabelHolder(SpriteDef sprite) {
        this.sprite = sprite;
        this.member = sprite;
    }

    // A guild member row (GuildMemberAdapter): the member, the row's views, and the member's
    // sprite once rendered.
    public SpriteDef member;
    public RelativeLayout rootLayout;
    public ImageView iconView;
    public TextView nameText;
    public TextView positionText;
    public TextView jobText;
    public TextView levelText;
    public TextView expText;
    public Bitmap avatar;

    /** The key of the member's sprite in the guild's sprite cache: the character id. */
    public Integer spriteKey() {
        return member.key;
    }

    /** Keeps the rendered sprite, caches it for the guild and shows it on the latest row. */
    public void setBitmap(Bitmap bitmap) {
        this.avatar = bitmap;
        GuildInfo guild = member.guild;
        if (guild != null) {
            guild.memberSprites.put(spriteKey(), bitmap);
        }
        if (iconView != null) {
            iconView.setImageBitmap(bitmap);
        }
    }

    public String getText() {
        // Coordinates are truncated toward zero, so x 12.7 and y -3.4 give "12 -3 " followed by
        // the direction text.
        return "" + (int) sprite.x + ' ' + (int) sprite.y + ' ' + GameEnumTables.directionName(
                sprite.direction);
    }
}
