/*
 * Reacts to the save-login checkbox by storing the new state as a string under "save_login". When
 * the box is cleared, it also clears the save-password box of the owning login view.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class LoginCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final LoginView loginView;

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (AppContext.settings == null) {
         (new RefreshTask()).run();
      } else {
         AppContext.prefixStore.put("save_login", 0, String.valueOf(isChecked));
         // Turning save-login off forces save-password off too; turning it on leaves the password
         // box unchanged.
         if (!isChecked) {
            CheckBox checkBox = this.loginView.savePasswordBox;
            if (checkBox == null) {
               (new ErrorLog<>()).add(new Object());
            } else {
               checkBox.setChecked(false);
            }

         }
      }
   }

   public LoginCheckListener(LoginView loginView) {
      super();
      this.loginView = loginView;
   }
}
