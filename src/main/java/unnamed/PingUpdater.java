/*
 * Refreshes one server row's ping display from the holder's state. A pingMs of -1 shows the
 * progress bar and hides the text, and any other value does the reverse. The text and its colour
 * depend on the ping plus the extra stats delay.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import org.keplerproject.luajava.CPtr;

public class PingUpdater implements Runnable {
   public final ServerViewHolder holder;

   public PingUpdater(ListOwner owner, ServerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      ProgressBar progressBar = this.holder.progressBar;
      // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the text stays invisible while pingMs is -1.
      int textVisibility = 4;
      if (progressBar != null) {
         int barVisibility;
         if (this.holder.pingMs == -1) {
            barVisibility = 0;
         } else {
            barVisibility = 4;
            if (progressBar == null) {
               new KeyedByteMixer().mix();
               return;
            }
         }

         progressBar.setVisibility(barVisibility);
      }

      TextView pingText = this.holder.pingText;
      if (pingText != null) {
         if (this.holder.pingMs != -1) {
            textVisibility = 0;
            if (pingText == null) {
               Object probe = new Object();
               new CPtr().equals(probe);
               return;
            }
         }

         pingText.setVisibility(textVisibility);
      }

      int ping = this.holder.pingMs;
      int color;
      TextView colorTarget;
      // Any negative ping, -1 included, falls through to the 500+ branch. The early returns come
      // after the bar and text visibility have already been set.
      if (ping >= 0) {
         int extra = this.holder.stats.extraMs;
         // The colour uses the sum: a pingMs of 60 with an extraMs of 20 gives 80 and yellow, even
         // though 60 alone is under 75.
         int total = ping + extra;
         // green below 75 ms, yellow below 200 ms, red otherwise
         color = total < 75 ? -16711936 : (total < 200 ? -256 : -65536);
         TextView target = this.holder.pingText;
         if (target == null) {
            return;
         }

         StringBuilder builder = StringHelper.create("Ping : ");
         int shown;
         // With a positive extra delay the builder gets the ping and " + ~" and the extra value is
         // passed on. Otherwise only the ping is passed.
         if (extra > 0) {
            int pingMs = this.holder.pingMs;
            if (builder == null) {
               new ScaleTransform().getScaleX();
               return;
            }

            builder.append(pingMs);
            if (builder == null) {
               new ErrorLog<>().iterator();
               return;
            }

            builder.append(" + ~");
            shown = this.holder.stats.extraMs;
         } else {
            shown = this.holder.pingMs;
         }

         GameEnumTables.appendAndSetText(builder, shown, target);
         colorTarget = this.holder.pingText;
      } else {
         TextView target = this.holder.pingText;
         if (target == null) {
            return;
         }

         if (target == null) {
            new ConstantHelper().getIntrinsicHeight();
            return;
         }

         target.setText("Ping : 500+");
         colorTarget = this.holder.pingText;
         // A fixed colour marks the unknown ping instead of the threshold colours.
         color = -5592406;
         if (colorTarget == null) {
            new KeyedCipher().apply((byte)7, (byte)0);
            return;
         }
      }

      colorTarget.setTextColor(color);
   }
}
