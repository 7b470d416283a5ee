/*
 * Runs a background loop that replays queued key events on the owner canvas until owner.ready
 * becomes true. Each pass takes the oldest Setting from eventQueue under the queue's lock, sleeps
 * for its delay in milliseconds, then calls onKeyPressed or onKeyReleased with its key code.
 */
package unnamed;

class EventQueueRunner implements Runnable
{
    final GameCanvas owner;
    
    EventQueueRunner(GameCanvas canvas)
    {
        super();
        owner = canvas;
    }    
    
    public void run()
    {
        while (!owner.ready)
        {
            Setting event = null;
            
            synchronized (owner.eventQueue)
            {
                if (owner.eventQueue.size() > 0)
                event = (Setting) owner.eventQueue.remove(0);
            }
            
            if (event != null)
            {
                try {
                    Thread.sleep(event.delay);
                } catch (InterruptedException ex) { ex.printStackTrace(); }
                
                if (event.pressed)
                    owner.onKeyPressed(event.keyCode);
                else owner.onKeyReleased(event.keyCode);                
            }
            
            // With nothing queued the thread yields and sleeps 25 ms; while the owner is not
            // running it waits a further 500 ms per pass.
            if (owner.eventQueue.size() == 0) {
                Thread.yield();
                try {
                    Thread.sleep(25);
                } catch (InterruptedException ex) { ex.printStackTrace(); }
            }

            if (!owner.running)
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) { ex.printStackTrace(); }                    
            }
        }        
    }
    
}
