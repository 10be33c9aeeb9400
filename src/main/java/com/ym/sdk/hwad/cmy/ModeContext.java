/*
 * Chooses which ad source index to use next, through a strategy that a one-letter mode code
 * selects. A controller calls selectMode once with the configured code and then calls
 * selectAdSource with its current index and list size. Each strategy except UniqueMode and
 * LoopMode behaves differently when next is false, and the shown callers always pass true.
 */
package com.ym.sdk.hwad.cmy;

import java.util.List;

/**
 * 上下文类, 用于选择广告模式
 */
class ModeContext {

    /**
     * 广告模式
     */
    private static final String MODE_PRIORITY = "a";
    private static final String MODE_LOOP = "b";
    private static final String MODE_RANDOM = "c";
    private static final String MODE_PROPORTIONAL = "d";
    private static final String MODE_UNIQUE = "e";

    /**
     * Null until a known code is given, and while it is null selectAdSource always returns 0.
     */
    private IMode adMode;

    /**
     * An unknown code matches no case and leaves the previous strategy in place.
     */
    public void selectMode(String modeType) {
        switch (modeType) {
            case MODE_PRIORITY:
                adMode = new PriorityMode();
                break;
            case MODE_LOOP:
                adMode = new LoopMode();
                break;
            case MODE_RANDOM:
                adMode = new RandomMode();
                break;
            case MODE_PROPORTIONAL:
                adMode = new ProportionalMode();
                break;
            case MODE_UNIQUE:
                adMode = new UniqueMode();
                break;
        }
    }

    /**
     * proportions is used only by ProportionalMode, and only when next is false.
     */
    int selectAdSource(int index, int length, List<String> proportions, boolean next) {
        if (adMode != null) {
            return adMode.selectAdSource(index, length, next, proportions);
        }
        return 0;
    }

    public interface IMode {

        int selectAdSource(int currentIndex, int length, boolean next, List<String> proportions);
    }

    /**
     * 优先模式
     */
    static class PriorityMode implements IMode {

        @Override
        public int selectAdSource(int currentIndex, int length, boolean next, List<String> proportions) {
            // The modulo needs a length above zero, because (i+1)%0 throws ArithmeticException.
            if (next) {
                // 下一个广告
                return (currentIndex + 1) % length;
            } else {
                // 始终加载优先级最高的广告
                return 0;
            }
        }
    }

    /**
     * 轮询模式
     */
    static class LoopMode implements IMode {

        @Override
        public int selectAdSource(int currentIndex, int length, boolean next, List<String> proportions) {
            // Guards against length 0, which would otherwise make the modulo throw.
            if (length == 0) {
                return 0;
            }
            // 始终加载下一个广告
            return (currentIndex + 1) % length;
        }
    }

    /**
     * 随机模式
     */
    static class RandomMode implements IMode {

        @Override
        public int selectAdSource(int currentIndex, int length, boolean next, List<String> proportions) {
            if (next) {
                // 下一个广告
                return (currentIndex + 1) % length;
            } else {
                // 随机加载广告
                return (int) (Math.random() * length);
            }
        }
    }

    /**
     * 按比例模式
     */
    static class ProportionalMode implements IMode {

        @Override
        public int selectAdSource(int currentIndex, int length, boolean next, List<String> proportions) {
            if (next) {
                // 下一个广告
                return (currentIndex + 1) % length;
            } else {
                // 按比例加载广告
                int random = (int) (Math.random() * 100);
                // proportions holds cumulative thresholds as integer strings, and the draw runs
                // from 0 to 99. The first threshold at or above the draw picks the index, so
                // ["30","100"] with a draw of 45 gives 1.
                for (int i = 0; i < proportions.size(); i++) {
                    if (random <= Integer.parseInt(proportions.get(i))) {
                        random = i;
                        break;
                    }
                }
                // If no threshold reaches the draw, the raw draw is returned as is: ["30","60"]
                // with a draw of 80 returns 80.
                return random;
            }
        }
    }

    /**
     * 独占模式
     */
    static class UniqueMode implements IMode {

        /**
         * Always returns 0, so every failure retries the first source.
         */
        @Override
        public int selectAdSource(int currentIndex, int length, boolean next, List<String> proportions) {
            // 始终加载唯一的广告
            return 0;
        }
    }
}
