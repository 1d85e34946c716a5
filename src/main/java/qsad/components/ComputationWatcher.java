/*
 * Polls a Computation on its own thread and passes a ProgressEvent snapshot to every non-null
 * client once per delay milliseconds. Polling ends when the computation stops running, when kill()
 * or a finished or killed callback sets kill, or when the sleep is interrupted.
 */
package qsad.components;

class ComputationWatcher implements Runnable, ComputationListener
	{
		boolean kill = false;
		int delay = 500;
		private Computation computation = null;
		private ProgressListener [] clients = null;

		public void kill()
		{
			kill = true;
		}

		public void computationStarted(ComputationEvent event){}
	   public void computationFinished(ComputationEvent event)
		{
			kill = true;
		}
  	   public void computationKilled(ComputationEvent event)
		{
			kill = true;
		}


		public ComputationWatcher(Computation computation, ProgressListener [] clients )
		{
			this.computation = computation;
			this.clients = clients;
		}

		public void run()
		{
			// The flags are checked once per pass, so a stop request takes effect within one
			// delay.
			while(!kill && computation != null && computation.running)
			{
				ProgressEvent pev = new ProgressEvent
					(computation,
					 computation.getPercentComplete(),
					 computation.getTimeElapsed(),
					 computation.getTimeToGo());

				for (int i=0; i< clients.length; i++)
					if (clients[i] != null)
						clients[i].showProgress(pev);

				try
				{
	    			Thread.sleep(delay);
				}
				catch (InterruptedException ier)
				{
				 	return;
				}
			}
		}
	}
