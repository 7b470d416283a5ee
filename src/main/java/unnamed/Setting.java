package unnamed;

class Setting
{                 
 public Setting(boolean value, int duration, int priority)
 { this.enabled = value;
   this.duration = duration;
   this.priority = priority;
   
 }

 boolean enabled;
 int duration;
 int priority;
 
		
}
