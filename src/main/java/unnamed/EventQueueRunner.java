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
        while (!((GameCanvas) owner).ready)
        {
            Setting event = null;
            
            synchronized (((GameCanvas) owner).eventQueue)
            {
                if (((GameCanvas) owner).eventQueue.size() > 0)
                event = (Setting) ((GameCanvas) owner).eventQueue.remove(0);
            }
            
            if (event != null)
            {
                try {
                    Thread.sleep(event.priority);
                } catch (InterruptedException ex) { ex.printStackTrace(); }
                
                if (event.enabled)
                    owner.onKeyPressed(event.duration);
                else owner.onKeyReleased(event.duration);                
            }
            
            if (((GameCanvas) owner).eventQueue.size() == 0) {
                Thread.yield();
                try {
                    Thread.sleep(25);
                } catch (InterruptedException ex) { ex.printStackTrace(); }
            }

            if (!((GameCanvas) owner).running)
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) { ex.printStackTrace(); }                    
            }
        }        
    }
    
}
