/*
 * Holds a pressed flag, a key code and a delay value together.
 */
package unnamed;

class Setting
{                 
 public Setting(boolean pressed, int keyCode, int delay)
 { this.pressed = pressed;
   this.keyCode = keyCode;
   this.delay = delay;
   
 }

 boolean pressed;
 int keyCode;
 int delay;
 
		
}
