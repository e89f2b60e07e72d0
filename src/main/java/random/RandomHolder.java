package random;

import sdk.SdkInfo;

public abstract class RandomHolder
{
	public static final SerializableRandomHolder instance;

	public static final RandomProvider provider;

	static
	{
		instance = new SerializableRandomHolder();
		// An unknown API level is treated like level 34 or newer.
		Integer num = SdkInfo.apiLevel;
		// The provider is chosen once, when the class loads. Below API 34 the platform provider is
		// used.
		provider = num == null || num >= 34 ?
				new app.random.RandomProvider() :
				new PlatformRandomProvider();
	}
}
