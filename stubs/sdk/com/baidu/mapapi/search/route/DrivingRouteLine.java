// Stand-in for the Baidu Map SDK's DrivingRouteLine: a driving route as a list of steps between its two ends.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {

        private final RouteNode entrance;
        private final RouteNode exit;
        private final int direction;
        private final List<LatLng> wayPoints;

        DrivingStep(RouteNode entrance, RouteNode exit, int direction, List<LatLng> wayPoints) {
            this.entrance = entrance;
            this.exit = exit;
            this.direction = direction;
            this.wayPoints = wayPoints;
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        /** Heading in degrees clockwise from north. */
        public int getDirection() {
            return direction;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        /** Traffic on the step's segments; none is known here. */
        public int[] getTrafficList() {
            return null;
        }
    }

    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<DrivingStep> steps;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = steps;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }
}
