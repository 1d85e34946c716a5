/*
 * Plot subclass that adds nothing to ptolemy's Plot.
 */
package qsad.components;

import ptolemy.plot.Plot;

public class PtMyPlot extends Plot {
}
